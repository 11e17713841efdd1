package app.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most 12 synthesized clips; with access order the least recently used is evicted. */
public final class LruClipCache extends LinkedHashMap<String, FloatSamples> {
    public LruClipCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, FloatSamples> eldest) {
        // This runs after each put. Returning true drops the eldest entry, so the size settles at
        // 12.
        return super.size() > 12;
    }
}
