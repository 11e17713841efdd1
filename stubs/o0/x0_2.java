// Stand-in for CameraX DeferrableSurface: a closes it, which completes its termination future e.
package o0;

import t0.f_2;

public class x0_2 {
    public final f_2.Settable e = new f_2.Settable();
    public boolean closed;

    public void a() {
        closed = true;
        e.future.complete(null);
    }
}
