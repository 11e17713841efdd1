// Stand-in for CameraX camera2 JpegCaptureDownsizingQuirk: a single quirk instance and the device
// models it applies to (the model list is not part of this tree; it starts empty).
package androidx.camera.camera2.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public class JpegCaptureDownsizingQuirk {
    public static final JpegCaptureDownsizingQuirk a = new JpegCaptureDownsizingQuirk();
    public static final Set<String> b = new HashSet<>();
}
