// Stand-in for CameraX DefaultSurfaceProcessor: post runs work on its GL executor and hands any failure to the
// handler; it keeps the snapshots asked of it and its renderer.
package surfaces;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class FrameProcessor {
    public final Executor glExecutor;
    public final FrameRenderer renderer;
    public final List<SnapshotRequest> pendingSnapshots = new ArrayList<>();

    public FrameProcessor(Executor glExecutor, FrameRenderer renderer) {
        this.glExecutor = glExecutor;
        this.renderer = renderer;
    }

    public void post(Runnable work, Consumer<Throwable> onFailure) {
        try {
            glExecutor.execute(() -> {
                try {
                    work.run();
                } catch (RuntimeException e) {
                    onFailure.accept(e);
                }
            });
        } catch (RuntimeException e) {
            onFailure.accept(e);
        }
    }
}
