// Stand-in for Ably's presence Multicaster: the presence listeners subscribed; B removes one.
package w9;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void B(Object listener) {
        listeners.remove(listener);
    }
}
