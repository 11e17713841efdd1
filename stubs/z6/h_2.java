// Stand-in for Play services Task: a finished task holding its result or failure.
package z6;

import java.util.concurrent.Executor;

public class h_2 {
    public final Object result;
    public final Exception failure;

    public h_2(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** isSuccessful. */
    public boolean f() {
        return failure == null;
    }

    /** getException. */
    public Exception c() {
        return failure;
    }

    /** getResult. */
    public Object d() {
        return result;
    }

    /** continueWith: runs the continuation on the executor and yields its result as a new task. */
    public h_2 l(Executor executor, a continuation) {
        final Object[] next = new Object[1];
        final Exception[] error = new Exception[1];
        executor.execute(() -> {
            try {
                next[0] = continuation.d(this);
            } catch (RuntimeException e) {
                error[0] = e;
            }
        });
        return next[0] instanceof h_2 ? (h_2) next[0] : new h_2(next[0], error[0]);
    }
}
