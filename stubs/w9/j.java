// Stand-in for Ably's message Multicaster of a channel: the listeners subscribed; B removes one.
package w9;

import java.util.ArrayList;
import java.util.List;

public class j {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void B(Object listener) {
        listeners.remove(listener);
    }
}
