// Stand-in for OkHttp's Platform.log: writes a message and its throwable to the Android log.
package platform;

import android.util.Log;

public final class LogPlatform {
    public static final LogPlatform INSTANCE = new LogPlatform();

    private LogPlatform() {
    }

    public void log(int level, String message, Throwable t) {
        Log.println(level == 5 ? Log.WARN : Log.INFO, "OkHttp", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
