// Stand-in for CameraX SurfaceOutput's settings: size, crop, camera output, rotation, mirroring.
package requests;

import android.graphics.Rect;
import android.util.Size;

import surface.SurfaceOutput;

/**
 * Holds one output surface's settings as given, without any checks.
 */
public class OutputSpec {
    public final Size resolution;
    public final Rect cropRect;
    public final SurfaceOutput camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputSpec(Size resolution, Rect cropRect, SurfaceOutput camera, int rotationDegrees, boolean mirroring) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
