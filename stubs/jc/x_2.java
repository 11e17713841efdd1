// Stand-in for OkHttp's OkHttpClient: made from a builder, whose proxy it keeps.
package jc;

public class x_2 {
    public final Object proxy;

    public x_2(w_2 builder) {
        this.proxy = builder.proxy;
    }
}
