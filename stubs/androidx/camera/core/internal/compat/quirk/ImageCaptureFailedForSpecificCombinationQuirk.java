// Stand-in for CameraX ImageCaptureFailedForSpecificCombinationQuirk: a device quirk marker.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
