// Stand-in for OkHttp's Response: p is the code, o the message, s the body; d is newBuilder.
package jc;

public class b0_2 implements java.io.Closeable {
    public final int p;
    public final String o;
    public final d0_2 s;
    /** The response headers. */
    public r r;
    /** The exchange streams of an upgraded (web socket) connection, or null. */
    public ad.u_2 t;

    /** isSuccessful: a 2xx code. */
    public final boolean B;

    public b0_2(a0_2 builder) {
        this.p = builder.c;
        this.o = builder.d;
        this.s = builder.g;
        this.B = builder.c >= 200 && builder.c < 300;
        this.r = builder.headers;
    }

    /** header(name): the last value of the named header, or null. */
    public static String a(String name, b0_2 response) {
        String value = null;
        if (response.r != null) {
            for (int i = 0; i < response.r.size(); i++) {
                if (response.r.b(i).equalsIgnoreCase(name)) {
                    value = response.r.f(i);
                }
            }
        }
        return value;
    }

    public a0_2 d() {
        return new a0_2(this);
    }

    /** Closes the body and, for an upgraded connection, its streams. */
    @Override
    public void close() {
        if (s != null) {
            s.close();
        }
        if (t != null) {
            try {
                t.close();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }
}
