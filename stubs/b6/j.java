// Stand-in for Play services' TaskApiCall.Builder: a is the remote call, e the method key; a() builds the call.
package b6;

public class j {
    public Object a;
    public int e;

    public j a() {
        j call = new j();
        call.a = a;
        call.e = e;
        return call;
    }
}
