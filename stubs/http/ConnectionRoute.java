// Stand-in for OkHttp's Route: the proxy route a connection takes (null when none is known).
package http;

import java.net.Proxy;

public class ConnectionRoute {
    public final Proxy proxy;

    public ConnectionRoute(Proxy proxy) {
        this.proxy = proxy;
    }
}
