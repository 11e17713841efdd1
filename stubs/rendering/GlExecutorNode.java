// Stand-in for CameraX's GL executor node (DualSurfaceProcessor): submit runs work on its GL executor and hands any
// failure to the handler; init sets up its renderer for a color range.
package rendering;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import camera.ColorRange;
import surfaces.FrameRenderer;

public class GlExecutorNode {
    public final Executor glExecutor;
    public final FrameRenderer renderer = new FrameRenderer();
    public ColorRange colorRange;

    public GlExecutorNode(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    public void submit(Runnable work, Consumer<Throwable> onFailure) {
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

    public void init(ColorRange range) {
        colorRange = range;
        renderer.glThread = Thread.currentThread();
        renderer.initialized = true;
    }
}
