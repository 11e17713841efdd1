// Stand-in for Google datatransport's PersistedEvent: the row id, the context it was stored for and the event's
// details (its metadata); details.toBuilder() makes a copy to add metadata to.
package eventstore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import transport.EventQuery;

public final class PersistedEventRecord {
    public static final class Details {
        public final Map<String, String> metadata;

        public Details(Map<String, String> metadata) {
            this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.metadata.putAll(metadata);
            return builder;
        }
    }

    public static final class Builder {
        final Map<String, String> metadata = new LinkedHashMap<>();

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public Details build() {
            return new Details(metadata);
        }
    }

    public final long id;
    public final EventQuery query;
    public final Details details;

    public PersistedEventRecord(long id, EventQuery query, Details details) {
        this.id = id;
        this.query = query;
        this.details = details;
    }
}
