// Stand-in for an R8-merged Runnable; kind 0 is Futures' CallbackListener: hands a done future's value or failure to its callback.
package f7;

import java.util.concurrent.ExecutionException;

public final class b_2 implements Runnable {
    public final int kind;
    public final c_2 future;
    public final t0.a callback;

    public b_2(int kind, c_2 future, t0.a callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.a(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (Throwable t) {
            callback.a(t);
            return;
        }
        callback.onSuccess(value);
    }
}
