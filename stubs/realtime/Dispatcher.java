// Stand-in for Ably's callback dispatcher: holds the posted tasks in order.
package realtime;

import java.util.ArrayDeque;

public class Dispatcher {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public synchronized void post(Object task) {
        queue.add(task);
    }
}
