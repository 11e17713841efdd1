// Stand-in for Ably's Log: debug and warning lines with a tag.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
