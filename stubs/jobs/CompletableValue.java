// Stand-in for kotlinx.coroutines CompletableDeferred: completed once with a value, a failure or a cancellation.
package jobs;

import java.util.concurrent.CancellationException;

public class CompletableValue implements Deferred {
    private boolean completed;
    private Object value;
    private Throwable failure;

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }

    public synchronized boolean completeExceptionally(Throwable failure) {
        if (completed) {
            return false;
        }
        completed = true;
        this.failure = failure;
        return true;
    }

    public void cancel(CancellationException cause) {
        completeExceptionally(cause != null ? cause : new CancellationException());
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    /**
     * Only CancellationException counts; kotlinx counts any exceptional completion as cancelled.
     */
    public synchronized boolean isCancelled() {
        return failure instanceof CancellationException;
    }

    @Override
    public synchronized Object completedValue() {
        if (!completed) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (failure != null) {
            // kotlinx rethrows any failure unwrapped.
            throw failure instanceof RuntimeException ? (RuntimeException) failure : new IllegalStateException(failure);
        }
        return value;
    }
}
