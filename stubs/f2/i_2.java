// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: set (a) completes it with a value, c with a failure.
package f2;

public class i_2 {
    public Object value;
    public boolean done;

    public boolean set(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        return true;
    }

    public Throwable failure;

    public boolean a(Object result) {
        return set(result);
    }

    public boolean c(Throwable cause) {
        if (done) {
            return false;
        }
        failure = cause;
        done = true;
        return true;
    }
}
