// Stand-in for ably_flutter's AblyEventMessage: a is the event name, b its arguments.
package m9;

public class a {
    public final String a;
    public final Object b;

    public a(String event, Object message) {
        this.a = event;
        this.b = message;
    }
}
