// Stand-in for CameraX ImmediateFuture.ImmediateFailedFuture: a future that has already failed with the cause.
package futureutil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import listenable.ResultFuture;

public final class FailedFuture implements ResultFuture {
    public final int kind;
    public final Throwable cause;

    public FailedFuture(int kind, Throwable cause) {
        this.kind = kind;
        this.cause = cause;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(cause);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        throw new ExecutionException(cause);
    }
}
