// Stand-in for a CameraX container whose registry resolves to a list of quirks, searched by class.
package app.camera.container;

import java.util.List;
import java.util.function.Supplier;

public final class Container {
    /** The resolved quirks: find(type) returns the first one of that type, or null. */
    public static final class Quirks {
        public final List<Object> quirks;

        public Quirks(List<Object> quirks) {
            this.quirks = quirks;
        }

        public Object find(Class type) {
            for (Object quirk : quirks) {
                if (type.isInstance(quirk)) {
                    return quirk;
                }
            }
            return null;
        }

        /** The same search under the name DeviceQuirks callers use. */
        public Object get(Class type) {
            return find(type);
        }
    }

    /** Resolves the quirks on request. */
    public static final class Registry {
        public final Supplier<Quirks> resolver;

        public Registry(Supplier<Quirks> resolver) {
            this.resolver = resolver;
        }

        public Quirks resolve() {
            return resolver.get();
        }
    }

    public final Registry registry;

    public Container(Registry registry) {
        this.registry = registry;
    }
}
