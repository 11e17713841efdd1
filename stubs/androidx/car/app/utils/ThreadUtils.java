// Stand-in for the Car App Library's ThreadUtils: checkMainThread throws off the main thread.
package androidx.car.app.utils;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not running on main thread when it is required to");
        }
    }
}
