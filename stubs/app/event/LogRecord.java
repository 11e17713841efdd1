// Stand-in for an ML Kit telemetry record wrapping one event.
package app.event;

import app.common.LogEvent;

public final class LogRecord {
    public final LogEvent event;

    public LogRecord(LogEvent event) {
        this.event = event;
    }
}
