// Stand-in for the camera_android_camerax Pigeon InstanceManager: pairs Dart instance ids with native objects.
package app.support;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class InstanceManager {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier = 65536;

    /**
     * Negative or already used identifiers are accepted here; the Pigeon InstanceManager rejects
     * both with IllegalArgumentException.
     */
    public synchronized void addDartCreatedInstance(long identifier, Object instance) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized long addInstance(Object instance) {
        long identifier = nextIdentifier++;
        addDartCreatedInstance(identifier, instance);
        return identifier;
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
