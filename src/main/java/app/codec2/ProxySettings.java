/*
 * Copies a ProxyConfig into an HttpClientConfig. It sets an HTTP proxy at host and port, plus a
 * DispatchTask authenticator when authType is 1 and a username is set; a null ProxyConfig leaves
 * everything unchanged.
 */
package app.codec2;

import app.capture.DispatchTask;
import http.HttpClientConfig;
import app.proxy.ProxyConfig;
import java.net.InetSocketAddress;
import java.net.Proxy;

public abstract class ProxySettings {
    public static void apply(ProxyConfig proxyConfig, HttpClientConfig httpClientConfig) {
        if (proxyConfig != null) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfig.host, proxyConfig.port));
            // routeDatabase is cleared only when the new proxy or authenticator differs from the
            // current one.
            if (!proxy.equals(httpClientConfig.proxy)) {
                httpClientConfig.routeDatabase = null;
            }
            httpClientConfig.proxy = proxy;
            String username = proxyConfig.username;
            if (username != null && proxyConfig.authType == 1) {
                DispatchTask dispatchTask = new DispatchTask(15, username, proxyConfig.password);
                if (!dispatchTask.equals(httpClientConfig.proxyAuthenticator)) {
                    httpClientConfig.routeDatabase = null;
                }
                httpClientConfig.proxyAuthenticator = dispatchTask;
            }
        }
    }
}
