// Stand-in for kotlinx.coroutines Deferred: a job that ends once, with a value or a failure; onCompletion
// runs a handler when it has ended (at once if it already has).
package coroutines;

import java.util.ArrayList;
import java.util.List;

public class BackgroundJob {
    private boolean done;
    private Object value;
    private Throwable failure;
    private final List<Runnable> handlers = new ArrayList<>();

    public void onCompletion(Runnable handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.run();
    }

    protected boolean finish(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Runnable handler : toRun) {
            handler.run();
        }
        return true;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized Throwable getFailure() {
        return failure;
    }
}
