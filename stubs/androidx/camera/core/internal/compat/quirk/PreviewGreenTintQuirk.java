// Stand-in for CameraX PreviewGreenTintQuirk: a device quirk marker.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}
