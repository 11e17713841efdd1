// Stand-in for a CameraX surface provider: its registered listeners and observers.
package surface;

import java.util.ArrayList;
import java.util.List;

public class SurfaceProvider {
    public final Registry registry = new Registry();
    public final List<Object> observers = new ArrayList<>();

    public static final class Registry {
        public final List<Object> listeners = new ArrayList<>();
    }
}
