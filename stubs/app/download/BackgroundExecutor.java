// Stand-in for the ML Kit background executor: runs tasks in order on one daemon thread.
package app.download;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
