// Stand-in for CameraX Logger.d.
package support;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        // Logs every message here, unlike CameraX Logger.d, which first checks the tag's log
        // level.
        Log.d(tag, message);
    }
}
