// Stand-in for Firebase Messaging's request deduplicator: pending maps a key to its request in flight.
package messaging;

import store.KeyedMap;

public class PendingRequests {
    public final Object pending = new KeyedMap();
}
