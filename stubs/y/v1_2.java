// Stand-in for camera-pipe's State3AControl (obfuscated y.v1_2): under lock d, the flash mode h, template i, torch j,
// AE/AF overrides k and l, the current request id g and the listeners f waiting for the next update; a.b is the
// camera metadata, e the active request control (null when inactive). c fails the waiting listeners, d picks the AE
// mode, f starts a new update.
package y;

import java.util.ArrayList;
import java.util.List;

public class v1_2 {
    public static class Properties {
        public final b0.t_2 b;

        public Properties(b0.t_2 b) {
            this.b = b;
        }
    }

    public final Properties a;
    public final Object d = new Object();
    public volatile m2 e;
    public final List<zb.q_2> f = new ArrayList<>();
    public long g;
    public int h;
    public int i = 1;
    public boolean j;
    public Integer k;
    public Integer l;
    public Throwable failure;

    public v1_2(Properties a) {
        this.a = a;
    }

    /** Fails the listeners waiting for the current update. */
    public void c(Throwable cause) {
        List<zb.q_2> waiting;
        synchronized (d) {
            failure = cause;
            waiting = new ArrayList<>(f);
            f.clear();
        }
        for (zb.q_2 listener : waiting) {
            listener.completeExceptionally(cause);
        }
    }

    /** CONTROL_AE_MODE to use: an override wins, the torch needs ON (1), flash AUTO (0) gives ON_AUTO_FLASH (2),
     *  flash ON (1) gives ON_ALWAYS_FLASH (3), flash OFF gives ON (1). */
    public int d(int flashMode, boolean torchOn, Integer aeOverride) {
        if (aeOverride != null) {
            return aeOverride;
        }
        if (torchOn) {
            return 1;
        }
        switch (flashMode) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 1;
        }
    }

    /** Starts a new update: a fresh request id, so an older pending one is dropped. */
    public void f() {
        synchronized (d) {
            g++;
        }
    }
}
