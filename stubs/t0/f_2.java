// Stand-in for CameraX's Futures: d is immediateFuture.
package t0;

public final class f_2 {
    private f_2() {
    }

    public static f7.c_2 d(Object value) {
        return new f7.d_2(value, null);
    }
}
