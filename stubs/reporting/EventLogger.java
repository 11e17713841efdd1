// Stand-in for ML Kit's event logger: logError records the error and event through the transport.
package reporting;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public static final List<Object[]> logged = new ArrayList<>();

    public final Object transport;
    public final Object options;
    public final Object event;
    public final int kind;

    public EventLogger(Object transport, Object options, Object event, int kind) {
        this.transport = transport;
        this.options = options;
        this.event = event;
        this.kind = kind;
    }

    public void logError(Object errorCode, Object traceEvent) {
        logged.add(new Object[] {event, errorCode, traceEvent});
    }
}
