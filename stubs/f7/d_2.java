// Stand-in for CameraX's ImmediateFuture: a ListenableFuture already done with a value or a failure.
package f7;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class d_2 implements c_2 {
    private final Object value;
    private final Throwable failure;

    public d_2(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        // An exception thrown by the executor propagates to the caller here, whereas CameraX's
        // ImmediateFuture catches and logs it.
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
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
