// Stand-in for Ably's Log plus ably-android IntentUtils: c/d/l/m log (tag, message) at info/warn/debug/error;
// g(intent) reads the ErrorInfo a push broadcast carries, or null.
package y9;

import android.content.Intent;
import android.util.Log;

import io.ably.lib.types.ErrorInfo;

public final class l_2 {
    private l_2() {
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.w(tag, message);
    }

    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    public static void m(String tag, String message) {
        Log.e(tag, message);
    }

    public static ErrorInfo g(Intent intent) {
        if (intent == null || !intent.getBooleanExtra("hasError", false)) {
            return null;
        }
        return new ErrorInfo(intent.getStringExtra("error.message"), intent.getIntExtra("error.statusCode", 0),
                intent.getIntExtra("error.code", 0));
    }
}
