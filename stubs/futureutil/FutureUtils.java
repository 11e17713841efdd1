// Stand-in for CameraX Futures: wrap hands out a view of a future that reads its result but does not pass a
// cancel on to it (nonCancellationPropagating).
package futureutil;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listenable.ResultFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ResultFuture wrap(CompletableFuture<?> future) {
        return new ResultFuture() {
            private volatile boolean cancelled;

            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.whenComplete((value, failure) -> executor.execute(listener));
            }

            // After cancel, get still waits for and returns the wrapped value, and listeners wait
            // for it too; CameraX's wrapper throws CancellationException and notifies listeners at
            // once.
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                if (future.isDone()) {
                    return false;
                }
                cancelled = true;
                return true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public boolean isDone() {
                return cancelled || future.isDone();
            }

            @Override
            public Object get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
