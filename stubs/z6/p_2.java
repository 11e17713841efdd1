// Stand-in for Play services' task implementation: b/i add success/failure listeners, n completes it with a value.
package z6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2 {
    public final List<Object> successListeners = new ArrayList<>();
    public final List<Object> failureListeners = new ArrayList<>();
    public boolean complete;
    public Object result;

    public p_2 b(Executor executor, Object listener) {
        successListeners.add(listener);
        return this;
    }

    public p_2 i(Object listener) {
        failureListeners.add(listener);
        return this;
    }

    public void n(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
    }
}
