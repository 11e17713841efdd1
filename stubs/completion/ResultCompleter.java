// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer: sets the future's value or failure once.
package completion;

/**
 * Only stores the value or failure; androidx's Completer also completes its future.
 */
public class ResultCompleter {
    private boolean done;
    public Object value;
    public Throwable failure;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) {
            return false;
        }
        this.failure = failure;
        done = true;
        return true;
    }
}
