// Stand-in for atomicfu's AtomicBoolean: a boolean flag that can be set once with compare-and-set.
package atomic;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    private final AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        this.value = new AtomicBoolean(initial);
    }

    /** Sets the flag; true only for the call that changed it from false to true. */
    public boolean setOnce() {
        return value.compareAndSet(false, true);
    }

    public boolean get() {
        return value.get();
    }
}
