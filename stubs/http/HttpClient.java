// Stand-in for OkHttpClient: built from a config; newBuilder copies it back.
package http;

import java.util.ArrayList;
import java.util.List;

public class HttpClient {
    public final Object taskRunner;
    public final Object eventListenerFactory;
    public final List protocols;
    public final Object routeDatabase;
    public final long closeTimeout;
    public final long minCompressSize;

    public HttpClient(HttpClientConfig config) {
        this.taskRunner = config.taskRunner;
        this.eventListenerFactory = config.eventListenerFactory;
        this.protocols = config.protocols;
        this.routeDatabase = config.routeDatabase;
        this.closeTimeout = config.closeTimeout;
        this.minCompressSize = config.minCompressSize;
    }

    /**
     * Proxy and proxyAuthenticator are not copied back here, unlike OkHttpClient.newBuilder, which
     * carries every setting over.
     */
    public HttpClientConfig newBuilder() {
        HttpClientConfig config = new HttpClientConfig();
        config.taskRunner = taskRunner;
        config.eventListenerFactory = eventListenerFactory;
        config.protocols = new ArrayList<>(protocols);
        config.routeDatabase = routeDatabase;
        config.closeTimeout = closeTimeout;
        config.minCompressSize = minCompressSize;
        return config;
    }
}
