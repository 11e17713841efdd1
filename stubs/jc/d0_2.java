// Stand-in for OkHttp's ResponseBody: g is contentType (a MediaType, or null), d is contentLength (-1 if unknown).
package jc;

public abstract class d0_2 {
    public abstract Object g();

    public abstract long d();

    /** bytes: bodies in this tree have no readable source. */
    public byte[] a() throws java.io.IOException {
        throw new IllegalStateException("Unreadable ResponseBody");
    }

    /** Releases the body's source; there is none here. */
    public void close() {
    }
}
