// Stand-in for the ML Kit telemetry logger: its library name, the task looking up its version, and the events logged.
package app.logging;

import java.util.ArrayList;
import java.util.List;

import app.event.LogRecord;
import app.support.EventType;
import app.tasks.WorkResult;

public class EventLogger {
    public final String name;
    public final WorkResult versionTask;
    public final List<Entry> logged = new ArrayList<>();

    public EventLogger(String name, WorkResult versionTask) {
        this.name = name;
        this.versionTask = versionTask;
    }

    public synchronized void log(LogRecord record, EventType eventType, String version) {
        logged.add(new Entry(record, eventType, version));
    }

    public static final class Entry {
        public final LogRecord record;
        public final EventType eventType;
        public final String version;

        public Entry(LogRecord record, EventType eventType, String version) {
            this.record = record;
            this.eventType = eventType;
            this.version = version;
        }
    }
}
