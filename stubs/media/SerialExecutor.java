// Stand-in for a serial executor over a delegate ExecutorService, guarded by lock.
package media;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            delegate.execute(command);
        }
    }
}
