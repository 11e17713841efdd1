// Stand-in for a direct executor: runs each task at once on the calling thread.
package s0;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public static final b_2 p = new b_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
