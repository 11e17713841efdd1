// Stand-in for CameraX SurfaceEdge.SettableSurface: a surface that is provided later, as a future.
package processing;

import android.view.Surface;

import java.util.concurrent.CompletableFuture;

public class SettableSurface {
    public final CompletableFuture<Surface> surface = new CompletableFuture<>();

    public CompletableFuture<Surface> getSurface() {
        return surface;
    }
}
