// Stand-in for the Play services Task: the outcome held by app.tasks.WorkResult, read the Task way and chained with continueWith.
package tasks;

import java.util.concurrent.Executor;

import app.tasks.WorkResult;

public class TaskResult extends WorkResult {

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

    /** Once this task succeeds, runs continuation on executor; the task it returns (or its value) becomes the result. */
    public CompletableTask onSuccessTask(Executor executor, TaskContinuation continuation) {
        CompletableTask next = new CompletableTask();
        onDone(() -> {
            if (!isSuccessful()) {
                next.finish(null, getException());
                return;
            }
            executor.execute(() -> {
                try {
                    Object out = continuation.then(asPending());
                    if (out instanceof TaskResult) {
                        TaskResult chained = (TaskResult) out;
                        chained.onDone(() -> next.finish(chained.isSuccessful() ? chained.getResult() : null, chained.getException()));
                    } else {
                        next.finish(out, null);
                    }
                } catch (Exception e) {
                    next.finish(null, e);
                }
            });
        });
        return next;
    }

    /** Runs continuation on executor once this task completes; the returned task follows the task it returns. */
    public CompletableTask continueWithTask(Executor executor, TaskContinuation continuation) {
        CompletableTask next = new CompletableTask();
        onDone(() -> executor.execute(() -> {
            try {
                Object result = continuation.then((PendingTask) asPending());
                if (result instanceof TaskResult) {
                    TaskResult inner = (TaskResult) result;
                    inner.onDone(() -> next.finish(inner.isSuccessful() ? inner.getResult() : null, inner.getException()));
                } else {
                    next.finish(result, null);
                }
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
