// Stand-in for kotlinx.coroutines MutableSharedFlow: keeps up to `replay` of the emitted values
// and hands each value to the current collectors.
package flows;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import buffering.BufferPolicy;

public final class MutableEvents {
    public final int replay;
    public final int extraBufferCapacity;
    public final BufferPolicy onBufferOverflow;
    private final ArrayDeque<Object> replayCache = new ArrayDeque<>();
    private final List<Consumer<Object>> collectors = new CopyOnWriteArrayList<>();

    public MutableEvents(int replay, int extraBufferCapacity, BufferPolicy onBufferOverflow) {
        this.replay = replay;
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Replays the cached values, registers the collector and returns, whereas SharedFlow.collect
     * suspends until it is cancelled.
     */
    public void collect(Consumer<Object> collector) {
        synchronized (replayCache) {
            for (Object value : replayCache) {
                collector.accept(value);
            }
        }
        collectors.add(collector);
    }
}
