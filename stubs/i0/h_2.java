// Stand-in for CameraX's DualSurfaceProcessorNode OutConfig: size, crop rect, camera for the transform,
// rotation and mirroring of one input.
package i0;

import android.graphics.Rect;
import android.util.Size;

public final class h_2 {
    public final Size size;
    public final Rect cropRect;
    public final Object camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public h_2(Size size, Rect cropRect, Object camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
