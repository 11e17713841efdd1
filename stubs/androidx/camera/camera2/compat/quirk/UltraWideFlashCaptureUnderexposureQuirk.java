// Stand-in for CameraX camera2 UltraWideFlashCaptureUnderexposureQuirk: a device quirk marker with the device models it applies to
// (the model lists are not part of this tree; they start empty).
package androidx.camera.camera2.compat.quirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UltraWideFlashCaptureUnderexposureQuirk {
    public static final List<String> a = new ArrayList<>();
}
