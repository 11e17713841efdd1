// Stand-in for CameraX camera2 SmallDisplaySizeQuirk: a device quirk marker.
package androidx.camera.camera2.compat.quirk;

public class SmallDisplaySizeQuirk {
}
