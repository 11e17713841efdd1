// Stand-in for ActivityResultContract.SynchronousResult: a result known without launching.
package contract;

public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }
}
