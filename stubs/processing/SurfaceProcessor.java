// Stand-in for CameraX DefaultSurfaceProcessor: released flag; executeSafely runs a task, or the fallback once released.
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();

    public void executeSafely(Runnable task, Runnable onReleased) {
        if (released.get()) {
            onReleased.run();
        } else {
            task.run();
        }
    }

    public void release() {
        released.set(true);
    }
}
