// Stand-in for CameraX Threads: main-thread checks and posting.
package app.codec2;

import android.os.Handler;
import android.os.Looper;

public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
