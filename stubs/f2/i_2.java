// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: set completes it with a value.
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
}
