// Stand-in for OkHttp's Response: the request that produced it.
package http;

import routing.NavigationRoute;

public class HttpResponse {
    public final NavigationRoute request;

    public HttpResponse(NavigationRoute request) {
        this.request = request;
    }
}
