// Stand-in for OkHttp HttpUrl: f() is the URL with user info and path details redacted.
package jc;

import java.net.URI;

public final class t_2 {
    public final String url;
    /** The URL string (the obfuscated name callers read). */
    public final String h;

    public t_2(String url) {
        this.url = url;
        this.h = url;
    }

    /** redact: scheme://host[:port]/... */
    public String f() {
        URI uri = URI.create(url);
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "") + "/...";
    }
}
