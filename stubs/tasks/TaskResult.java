// Stand-in for the Play services Task: the outcome held by app.tasks.WorkResult, read the Task way and chained with continueWith.
package tasks;

import java.util.concurrent.Executor;

import app.tasks.WorkResult;

public class TaskResult extends WorkResult {

    public boolean isComplete() {
        return isDone();
    }

    public boolean isSuccessful() {
        return succeeded();
    }

    public Object getResult() {
        return value();
    }

    public Exception getException() {
        return failure();
    }

    /** Runs continuation on executor once this task completes; the returned task holds its result or what it threw. */
    public CompletableTask continueWith(Executor executor, TaskContinuation continuation) {
        CompletableTask next = new CompletableTask();
        onDone(() -> executor.execute(() -> {
            try {
                next.finish(continuation.then((PendingTask) asPending()), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    private PendingTask asPending() {
        if (this instanceof PendingTask) {
            return (PendingTask) this;
        }
        PendingTask copy = new PendingTask();
        copy.finish(isSuccessful() ? getResult() : null, getException());
        return copy;
    }
}
