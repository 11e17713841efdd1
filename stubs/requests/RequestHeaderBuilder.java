// Stand-in for OkHttp's Request.Builder as far as headers go: setHeaderPair replaces a header's value.
package requests;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestHeaderBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The request URL (a jc.t_2). */
    public Object url;

    public RequestHeaderBuilder setHeaderPair(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Request.Builder.header: sets the header, replacing any value it had. */
    public RequestHeaderBuilder header(String name, String value) {
        return setHeaderPair(name, value);
    }
}
