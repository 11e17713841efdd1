// Stand-in for an obfuscated merged holder class; as OkHttp's Request, p is the request's URL (or what it was built from).
package n7;

public class o_2 {
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object s;

    public o_2(Object source) {
        this.p = source;
    }
}
