// Stand-in for the ML Kit telemetry error reporter: logs the error code against the event.
package app.stats;

import android.util.Log;

import app.support.ErrorCode;
import app.support.EventType;

public class ErrorReporter {
    public void report(ErrorCode code, EventType event) {
        Log.w("ErrorReporter", event + ": " + code);
    }
}
