// Stand-in for kotlinx.coroutines BufferedChannel: A = receive (waits), C = tryReceive, f = trySend,
// i = close with a cause (true if it was open). Failed attempts return the o_2 marker.
package bc;

import java.util.concurrent.LinkedBlockingQueue;

public class i_2 {
    private final LinkedBlockingQueue<Object> items = new LinkedBlockingQueue<>();
    private volatile Throwable closeCause;
    private volatile boolean closed;

    public Object A() throws InterruptedException {
        while (true) {
            Object item = items.poll(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (item != null) {
                return item;
            }
            if (closed) {
                throw closeCause instanceof RuntimeException ? (RuntimeException) closeCause
                        : new IllegalStateException("Channel was closed", closeCause);
            }
        }
    }

    public Object C() {
        Object item = items.poll();
        return item != null ? item : new o_2(closeCause);
    }

    public Object f(Object value) {
        if (closed) {
            return new o_2(closeCause);
        }
        items.add(value);
        return value;
    }

    public synchronized boolean i(Throwable cause, boolean cancel) {
        if (closed) {
            return false;
        }
        closeCause = cause;
        closed = true;
        if (cancel) {
            items.clear();
        }
        return true;
    }
}
