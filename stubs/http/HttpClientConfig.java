// Stand-in for OkHttp's OkHttpClient.Builder: the settings a client is built from. routeDatabase caches routes for
// the current settings (null = drop them); proxyAuthenticator holds an http.ProxyAuthenticator.
package http;

import java.net.Proxy;

public class HttpClientConfig {
    public Proxy proxy;
    public Object routeDatabase;
    public Object proxyAuthenticator;
    public Object taskRunner;
    public Object eventListenerFactory;
    public java.util.List protocols = new java.util.ArrayList<>(java.util.Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
    public long closeTimeout = 60_000;
    public long minCompressSize = 1024;
}
