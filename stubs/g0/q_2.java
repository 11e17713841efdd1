// Stand-in for an obfuscated listener hub (Ably EventEmitter role: o = on, n = off); p() runs the registered
// listeners that are plain callbacks, as a broadcast-driven refresh.
package g0;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    protected final List<Object> listeners = new ArrayList<>();

    public synchronized void o(Object listener) {
        listeners.add(listener);
    }

    public synchronized void n(Object listener) {
        listeners.remove(listener);
    }

    public void p() {
        List<Object> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Object listener : current) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
