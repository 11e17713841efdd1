// Stand-in for CameraX camera2 ExtraCroppingQuirk: a device quirk marker.
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
