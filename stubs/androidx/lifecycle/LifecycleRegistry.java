// Stand-in for androidx.lifecycle.LifecycleRegistry: holds the observers of one owner and delivers each
// lifecycle event to them. a() is the name the app calls addObserver by.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry {
    private final t_2 owner;
    private final CopyOnWriteArrayList<r> observers = new CopyOnWriteArrayList<>();
    /** The last event delivered, or null before the first one. */
    public m_2 lastEvent;

    public LifecycleRegistry() {
        this(null);
    }

    public LifecycleRegistry(t_2 owner) {
        this.owner = owner;
    }

    /** addObserver. */
    public void a(r observer) {
        observers.add(observer);
    }

    public void removeObserver(r observer) {
        observers.remove(observer);
    }

    /** Tells every observer of the event, in the order they were added. */
    public void handleLifecycleEvent(m_2 event) {
        lastEvent = event;
        for (r observer : observers) {
            observer.g(owner, event);
        }
    }
}
