// Stand-in for Ably's Presence: a holds the listeners for every action, b those per action; k subscribes.
package w9;

import java.util.HashMap;
import java.util.Map;

public class c0_2 {
    public final y_2 a = new y_2();
    public final Map<String, y_2> b = new HashMap<>();

    public void k(Object listener) {
        synchronized (a) {
            a.listeners.add(listener);
        }
    }
}
