// Stand-in for CameraX DeferrableSurface: a closes it, which completes its termination future e.
package o0;

public class x0_2 {
    public final java.util.concurrent.CompletableFuture<Object> termination = new java.util.concurrent.CompletableFuture<>();
    public final f7.c_2 e = new f7.c_2() {
        @Override
        public void a(Runnable listener, java.util.concurrent.Executor executor) {
            termination.whenComplete((value, failure) -> executor.execute(listener));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return termination.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return termination.isCancelled();
        }

        @Override
        public boolean isDone() {
            return termination.isDone();
        }

        @Override
        public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
            return termination.get();
        }

        @Override
        public Object get(long timeout, java.util.concurrent.TimeUnit unit)
                throws InterruptedException, java.util.concurrent.ExecutionException,
                java.util.concurrent.TimeoutException {
            return termination.get(timeout, unit);
        }
    };
    public boolean closed;

    public void a() {
        closed = true;
        termination.complete(null);
    }
}
