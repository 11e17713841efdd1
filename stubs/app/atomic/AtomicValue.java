// Stand-in for a kotlinx atomic holder: one volatile value and its field updater.
package app.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicValue {
    public static final AtomicReferenceFieldUpdater<AtomicValue, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(AtomicValue.class, Object.class, "value");

    public volatile Object value;

    public AtomicValue(Object value) {
        this.value = value;
    }
}
