// Stand-in for CameraX camera-pipe CloseCameraDeviceOnCameraGraphCloseQuirk: a device quirk marker.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
