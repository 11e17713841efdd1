// Stand-in for OkHttp RealCall: d() ends the call's timeout early once the web socket is open.
package nc;

public class o_2 {
    public boolean timeoutExited;
    public final Object client;
    public final routing.NavigationRoute request;
    public final boolean forWebSocket;

    public o_2() {
        this(null, null, false);
    }

    public o_2(Object client, routing.NavigationRoute request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    /** No network is reachable from this stand-in: the callback is told the call failed. */
    public void enqueue(jc.d_2 callback) {
        callback.l(this, new java.io.IOException("No network in this stand-in"));
    }
    /** The original request. */
    public n7.o_2 n;

    public void d() {
        timeoutExited = true;
    }
}
