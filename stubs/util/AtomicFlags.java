// Stand-in for atomicfu's atomic(Boolean) factory: creates an AtomicFlag with the given value.
package util;

import atomic.AtomicFlag;

public final class AtomicFlags {
    private AtomicFlags() {
    }

    public static AtomicFlag of(boolean initial) {
        return new AtomicFlag(initial);
    }
}
