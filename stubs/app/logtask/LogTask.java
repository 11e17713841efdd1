// Stand-in for the ML Kit telemetry log job: hands one record to the logger when run.
package app.logtask;

import app.event.LogRecord;
import app.logging.EventLogger;
import app.support.EventType;

public final class LogTask implements Runnable {
    public final EventLogger logger;
    public final LogRecord record;
    public final EventType eventType;
    public final String version;
    public final int attempts;

    public LogTask(EventLogger logger, LogRecord record, EventType eventType, String version, int attempts) {
        this.logger = logger;
        this.record = record;
        this.eventType = eventType;
        this.version = version;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        logger.log(record, eventType, version);
    }
}
