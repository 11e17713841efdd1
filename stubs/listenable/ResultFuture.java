// Stand-in for Guava's ListenableFuture: a future whose result callers wait for; addListener runs a listener on the
// executor once it is done.
package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
