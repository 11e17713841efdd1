// Stand-in for kotlinx.coroutines MutableStateFlow: holds the current value.
package flows;

public final class MutableStatus {
    private volatile Object value;

    public MutableStatus(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }
}
