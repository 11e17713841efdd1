// Stand-in for the two library types the tree names routing.NavigationRoute: OkHttp's Request (headers built by a
// RequestHeaderBuilder; newBuilder copies them) and Firebase's ComponentContainer (get(Class) looks a component up).
package routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import requests.RequestHeaderBuilder;

public class NavigationRoute {
    public final Map<String, String> headers;
    /** OkHttp Request: the URL (a jc.t_2). */
    public final Object url;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public NavigationRoute(RequestHeaderBuilder builder) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.url = builder.url;
    }

    public RequestHeaderBuilder newBuilder() {
        RequestHeaderBuilder builder = new RequestHeaderBuilder();
        builder.headers.putAll(headers);
        builder.url = url;
        return builder;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
