// Stand-in for the Play services direct executor: runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
