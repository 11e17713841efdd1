// Stand-in for OkHttp's Authenticator as a proxy authenticator: gives the request to retry with credentials.
package http;

import routing.NavigationRoute;

public interface ProxyAuthenticator {
    NavigationRoute buildProxyAuthHeader(ConnectionRoute route, HttpResponse response);
}
