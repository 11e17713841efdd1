// Stand-in for camera-pipe's Log helper: writes messages to the Android log under the "CXCP" tag;
// report is an outlined failure and throws.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Outlined failure: throws. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        Log.e("CXCP", message);
    }
}
