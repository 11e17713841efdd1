// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer: settles once with a value,
// a failure or a cancellation; later calls return false.
package futures;

public class Completer {
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable failure;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        this.failure = failure;
        return true;
    }

    public synchronized boolean setCancelled() {
        if (done) {
            return false;
        }
        done = true;
        cancelled = true;
        return true;
    }
}
