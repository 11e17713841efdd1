// Stand-in for CameraX's Futures: d is immediateFuture, e nonCancellationPropagating, a addCallback, g transformAsync.
package t0;

public final class f_2 {
    private f_2() {
    }

    public static f7.c_2 d(Object value) {
        return new f7.d_2(value, null);
    }

    /** A future that follows the input; cancelling it does not cancel the input. */
    public static f7.c_2 e(f7.c_2 input) {
        Settable result = new Settable();
        input.a(() -> result.copyFrom(input), Runnable::run);
        return result;
    }

    /** Tells callback the outcome of future once it is done, on executor. */
    public static void a(f7.c_2 future, c_2 callback, java.util.concurrent.Executor executor) {
        future.a(() -> {
            Object value;
            try {
                value = future.get();
            } catch (java.util.concurrent.ExecutionException failure) {
                callback.a(failure.getCause());
                return;
            } catch (Throwable failure) {
                callback.a(failure);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** Once input is done, applies function to its value on executor; the result follows the future it returns. */
    public static f7.c_2 g(java.util.concurrent.Future<?> input, y0.k_2 function, java.util.concurrent.Executor executor) {
        Settable result = new Settable();
        Runnable step = () -> {
            try {
                f7.c_2 next = function.apply(input.get());
                next.a(() -> result.copyFrom(next), Runnable::run);
            } catch (java.util.concurrent.ExecutionException failure) {
                result.future.completeExceptionally(failure.getCause());
            } catch (Throwable failure) {
                result.future.completeExceptionally(failure);
            }
        };
        if (input instanceof java.util.concurrent.CompletableFuture) {
            ((java.util.concurrent.CompletableFuture<?>) input).whenComplete((value, failure) -> executor.execute(step));
        } else if (input instanceof f7.c_2) {
            ((f7.c_2) input).a(step, executor);
        } else {
            executor.execute(step);
        }
        return result;
    }

    /** A future completed through its CompletableFuture. */
    public static final class Settable implements f7.c_2 {
        public final java.util.concurrent.CompletableFuture<Object> future = new java.util.concurrent.CompletableFuture<>();

        void copyFrom(java.util.concurrent.Future<?> source) {
            try {
                future.complete(source.get());
            } catch (java.util.concurrent.ExecutionException failure) {
                future.completeExceptionally(failure.getCause());
            } catch (Throwable failure) {
                future.completeExceptionally(failure);
            }
        }

        @Override
        public void a(Runnable listener, java.util.concurrent.Executor executor) {
            future.whenComplete((value, failure) -> executor.execute(listener));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
            return future.get();
        }

        @Override
        public Object get(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException,
                java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
            return future.get(timeout, unit);
        }
    }
}
