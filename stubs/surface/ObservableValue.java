// Stand-in for CameraX's observable (LiveData-like) value: holds its observers.
package surface;

import java.util.ArrayList;
import java.util.List;

public class ObservableValue {
    public final List<Object> observers = new ArrayList<>();

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }
}
