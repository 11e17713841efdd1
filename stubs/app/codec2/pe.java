// Stand-in for CameraX Threads: a checks that the caller is on the main thread.
package app.codec2;

import android.os.Looper;

public final class pe {
    private pe() {
    }

    public static void a() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
