// Stand-in for the CameraX Logger: forwards to android.util.Log.
package app.codec2;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /**
     * Logs without any level check, unlike CameraX's Logger.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
