// Stand-in for ably_flutter's AblyFlutterMessage: a is the instance handle, b the message it carries.
package m9;

public class g_2 {
    public final Integer a;
    public final Object b;

    public g_2(Object message, Integer handle) {
        this.b = message;
        this.a = handle;
    }
}
