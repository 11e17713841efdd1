// Stand-in for ably_flutter's presence-message listener: sends each event it gets to the event sink.
package m9;

public class c_2 {
    public final int kind;
    public final la.h_2 events;

    public c_2(int kind, la.h_2 events) {
        this.kind = kind;
        this.events = events;
    }
}
