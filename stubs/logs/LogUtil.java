// Stand-in for the Flutter embedding's Log.e.
package logs;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
