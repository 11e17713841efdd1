// Stand-in for kotlinx.coroutines Channel(capacity, ...): a buffered queue of the given capacity.
package support;

import java.util.concurrent.LinkedBlockingQueue;

public final class Channels {
    private Channels() {
    }

    public static LinkedBlockingQueue<Object> create(int capacity, Object onBufferOverflow, Object onUndeliveredElement, int flags) {
        return new LinkedBlockingQueue<>(capacity);
    }
}
