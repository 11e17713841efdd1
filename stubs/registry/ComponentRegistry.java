// Stand-in for a component registry: lookup returns the instance registered under a name, else the fallback.
package registry;

import java.util.HashMap;

public class ComponentRegistry {
    public final HashMap<String, Object> instances = new HashMap<>();

    public synchronized Object lookup(String name, Object fallback) {
        Object instance = instances.get(name);
        return instance != null ? instance : fallback;
    }
}
