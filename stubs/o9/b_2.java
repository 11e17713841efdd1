// Stand-in for an obfuscated outside class that merges several builders, picked by kind; kind 10 is MapLibre Android's Style.Builder.
package o9;

public class b_2 {
    public final int kind;
    /** Kind 10: the style JSON. */
    public String q;
    /** ably_flutter push role: pending deactivate Result (channels.MethodResult). */
    public Object n;
    /** ably_flutter push role: the push MethodChannel (channels.MethodChannel). */
    public Object p;
    /** The surface processor node's processor (DualSurfaceProcessorNode role); ably_flutter push role: pending activate Result (channels.MethodResult). */
    public Object m;
    /** Kind 6: the request URL. */
    public jc.t_2 url;

    public b_2(int kind) {
        this.kind = kind;
    }

    /** Kind 6 (OkHttp's Request.Builder): url(String). */
    public b_2 u(String url) {
        this.url = new jc.t_2(url);
        return this;
    }
}
