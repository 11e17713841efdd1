// Stand-in for ML Kit's ModelInfoRetrieverInterop: b(type) = the file check registered for a model type, or null.
package app.bridge;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private static final Map<Object, Object> checks = new HashMap<>();

    private e() {
    }

    public static synchronized void register(Object modelType, Object check) {
        checks.put(modelType, check);
    }

    public static synchronized Object b(Object modelType) {
        return checks.get(modelType);
    }
}
