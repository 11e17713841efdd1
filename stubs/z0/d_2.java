// Stand-in for CameraX's DefaultSurfaceProcessor: q counts the output surfaces in use; a() releases it once none is left and release was asked.
package z0;

public class d_2 {
    public int q;
    public boolean releaseRequested;
    public boolean released;
    /** Set once released: b then runs the fallback instead of the task. */
    public final java.util.concurrent.atomic.AtomicBoolean s = new java.util.concurrent.atomic.AtomicBoolean();

    /** Runs a task on the GL thread, or the fallback when already released. */
    public void b(Runnable task, Runnable onReleased) {
        if (s.get()) {
            onReleased.run();
        } else {
            task.run();
        }
    }

    public void a() {
        if (releaseRequested && q == 0 && !released) {
            released = true;
        }
    }
}
