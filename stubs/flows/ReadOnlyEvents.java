// Stand-in for kotlinx.coroutines ReadonlySharedFlow: a read-only view of a MutableEvents.
package flows;

import java.util.function.Consumer;

public final class ReadOnlyEvents {
    private final MutableEvents source;

    public ReadOnlyEvents(MutableEvents source) {
        this.source = source;
    }

    public void collect(Consumer<Object> collector) {
        source.collect(collector);
    }
}
