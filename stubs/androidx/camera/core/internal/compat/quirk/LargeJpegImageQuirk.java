// Stand-in for CameraX LargeJpegImageQuirk: a is the listed Samsung models (the list is not part of this tree; it starts
// empty); e() tells whether the device is one of the other affected devices.
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();
    public static final Set<String> otherDevices = new HashSet<>();

    public static boolean e() {
        return otherDevices.contains(android.os.Build.MODEL.toUpperCase(java.util.Locale.US));
    }
}
