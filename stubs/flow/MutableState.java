// Stand-in for kotlinx.coroutines MutableStateFlow: a value holder with compare-and-set.
package flow;

import java.util.concurrent.atomic.AtomicReference;

public class MutableState {
    private final AtomicReference<Object> value;

    public MutableState(Object initial) {
        this.value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Compares by identity, whereas MutableStateFlow compares by equals.
        return value.compareAndSet(expect, update);
    }
}
