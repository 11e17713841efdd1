// Stand-in for CameraX's CameraXExecutors: d is the direct executor (runs each task at once on the caller).
package app.codec2;

import java.util.concurrent.Executor;

public final class we {
    private static final Executor DIRECT = Runnable::run;

    private we() {
    }

    public static Executor d() {
        return DIRECT;
    }
}
