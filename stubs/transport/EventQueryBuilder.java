// Stand-in for Google datatransport's TransportContext.Builder; a backend name is required.
package transport;

import delivery.EventPriority;

public final class EventQueryBuilder {
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public EventQueryBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventQuery build() {
        if (backendName == null || priority == null) {
            // Always names both properties; datatransport lists only the missing ones.
            throw new IllegalStateException("Missing required properties: backendName, priority");
        }
        return new EventQuery(backendName, priority, extras);
    }
}
