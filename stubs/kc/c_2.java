// Stand-in for OkHttp's UnreadableResponseBody: keeps the content type and length, but its bytes cannot be read.
package kc;

import jc.d0_2;

public final class c_2 extends d0_2 {
    public final Object m;
    public final long n;

    public c_2(Object contentType, long contentLength) {
        this.m = contentType;
        this.n = contentLength;
    }

    @Override
    public Object g() {
        return m;
    }

    @Override
    public long d() {
        return n;
    }
}
