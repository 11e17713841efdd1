// Stand-in for Ably's HttpCore as seen by its WebSocket engine: a is the proxy options.
package s9;

public class h_2 {
    public final Object a;

    public h_2(Object proxyOptions) {
        this.a = proxyOptions;
    }
}
