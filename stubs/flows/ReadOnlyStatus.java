// Stand-in for kotlinx.coroutines ReadonlyStateFlow: a read-only view of a MutableStatus.
package flows;

public final class ReadOnlyStatus {
    private final MutableStatus source;

    public ReadOnlyStatus(MutableStatus source) {
        this.source = source;
    }

    public Object getValue() {
        return source.getValue();
    }
}
