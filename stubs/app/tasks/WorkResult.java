// Stand-in for the Play services Task: holds the outcome set through its TaskCompleter and runs listeners once it is known.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class WorkResult {
    private final Object lock = new Object();
    private final List<Runnable> whenDone = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    public boolean succeeded() {
        synchronized (lock) {
            return complete && failure == null;
        }
    }

    public Object value() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure != null) {
                throw new RuntimeException(failure);
            }
            return result;
        }
    }

    public WorkResult addSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(() -> {
            if (failure == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public WorkResult addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
        return this;
    }

    /** True once a result or a failure is set. */
    public boolean isDone() {
        synchronized (lock) {
            return complete;
        }
    }

    /** The failure once complete, else null. */
    public Exception failure() {
        synchronized (lock) {
            return failure;
        }
    }

    /** Completes the task from another package (the tasks.TaskSource completer). */
    public void finish(Object value, Exception error) {
        complete(value, error);
    }

    /** Runs action once the task is complete (at once if it already is). */
    public void onDone(Runnable action) {
        whenComplete(action);
    }

    void complete(Object value, Exception error) {
        List<Runnable> pending;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            failure = error;
            pending = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable action : pending) {
            action.run();
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                whenDone.add(action);
                return;
            }
        }
        action.run();
    }

    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception e);
    }
}
