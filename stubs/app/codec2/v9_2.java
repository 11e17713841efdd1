// Stand-in for CameraX Logger: a = debug, g = error with throwable.
package app.codec2;

import android.util.Log;

public final class v9_2 {
    private v9_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
