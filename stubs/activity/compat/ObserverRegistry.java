// Stand-in for an androidx registry that keeps the observers added to it.
package activity.compat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {
    public final List<Object> observers = new CopyOnWriteArrayList<>();
}
