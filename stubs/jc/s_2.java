// Stand-in for OkHttp HttpUrl.Builder: c takes the URL text (relative to an optional base), a builds the HttpUrl.
package jc;

public final class s_2 {
    public String input;

    public s_2 c(t_2 base, String input) {
        this.input = base == null ? input : java.net.URI.create(base.url).resolve(input).toString();
        return this;
    }

    public t_2 a() {
        return new t_2(input);
    }
}
