// Stand-in for a library logging helper: writes an error line with its throwable to the Android log.
package logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
