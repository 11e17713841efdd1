// Stand-in for the ML Kit remote-model manager registry: holds one manager per model class.
package app.registry;

import java.util.HashMap;
import java.util.Map;

import app.tasks.WorkResult;

public class ModelRegistry {
    private final Map<Class<?>, Manager> managers = new HashMap<>();

    /** Throws NullPointerException when no manager is registered for the class. */
    public synchronized Manager managerFor(Class<?> modelClass) {
        Manager manager = managers.get(modelClass);
        if (manager == null) {
            throw new NullPointerException("No model manager for " + modelClass.getName());
        }
        return manager;
    }

    public interface Manager {
        /** Completes with whether the model is downloaded. */
        WorkResult query(Object model);
    }
}
