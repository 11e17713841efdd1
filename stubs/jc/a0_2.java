// Stand-in for OkHttp's Response.Builder: c is the code, d the message, g the body; a is build.
package jc;

public class a0_2 {
    public int c = -1;
    public String d;
    public d0_2 g;
    public r headers;

    public a0_2() {
    }

    public a0_2(b0_2 response) {
        this.c = response.p;
        this.d = response.o;
        this.g = response.s;
        this.headers = response.r;
    }

    public b0_2 a() {
        return new b0_2(this);
    }
}
