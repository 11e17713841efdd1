// Stand-in for camera-pipe's Threads: the executors camera work runs on.
package threading;

import java.util.concurrent.Executor;

public final class CameraThreads {
    public final Executor dispatcher;

    public CameraThreads(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }
}
