// Stand-in for CameraX camera2 PreviewStretchWhenVideoCaptureIsBoundQuirk: a device quirk marker added to the camera's quirk list.
package androidx.camera.camera2.compat.quirk;

public class PreviewStretchWhenVideoCaptureIsBoundQuirk {
}
