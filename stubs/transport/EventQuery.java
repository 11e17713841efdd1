// Stand-in for Google datatransport's TransportContext: which backend, at which priority, with which extras;
// builder() starts a new one.
package transport;

import delivery.EventPriority;

public final class EventQuery {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventQuery(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventQueryBuilder builder() {
        EventQueryBuilder builder = new EventQueryBuilder();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }
}
