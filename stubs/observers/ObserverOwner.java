// Stand-in for a CameraX observable: holds its registered observers.
package observers;

import java.util.ArrayList;
import java.util.List;

public class ObserverOwner {
    public final List<ChangeObserver> registry = new ArrayList<>();
}
