// Stand-in for the kotlinx atomic factory: of() wraps an initial value in an AtomicValue.
package app.support;

import app.atomic.AtomicValue;

public final class AtomicValues {
    private AtomicValues() {
    }

    public static AtomicValue of(Object value) {
        return new AtomicValue(value);
    }
}
