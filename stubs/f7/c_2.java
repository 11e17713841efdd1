// Stand-in for Guava's ListenableFuture: a future whose listeners (a = addListener) run once it is done.
package f7;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface c_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
