// Stand-in for kotlinx.coroutines DispatchException (obfuscated zb.g0_2): a dispatcher failed to dispatch; m is the
// dispatcher's own exception.
package zb;

public class g0_2 extends Exception {
    public final Throwable m;

    public g0_2(Throwable cause) {
        super(cause);
        this.m = cause;
    }
}
