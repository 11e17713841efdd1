// Stand-in for the executor a CameraX encoder posts its callbacks through.
package executors;

import java.util.concurrent.Executor;

public class CallbackDispatcher {
    public final Executor executor;

    public CallbackDispatcher(Executor executor) {
        this.executor = executor;
    }
}
