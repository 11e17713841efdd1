// Stand-in for CameraX SurfaceProcessorNode.OutputConfig: one output's targets, format, size, crop, rotation and mirroring.
package config;

import android.graphics.Rect;
import android.util.Size;

/**
 * Holds no per-output id, unlike CameraX, whose OutputConfig.of gives each config a random UUID.
 */
public class OutputConfig {
    public final int targets;
    public final int format;
    public final Rect cropRect;
    public final Size size;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputConfig(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.cropRect = cropRect;
        this.size = size;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
