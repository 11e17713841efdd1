// Stand-in for a CameraX surface owner: holds the current surface request and drops it on reset.
package recording;

import surface.SurfaceRequest;

public class SurfaceController {
    public SurfaceRequest currentRequest;

    public void resetSurface() {
        currentRequest = null;
    }
}
