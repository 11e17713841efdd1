// Stand-in for camera-pipe's CameraManager.AvailabilityCallback that forwards availability changes
// of cameras to a CameraListener.
package app.camera.quirk;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final CameraListener listener;

    public CameraAvailabilityCallback(CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        listener.onCameraAvailabilityChanged(cameraId, true);
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        listener.onCameraAvailabilityChanged(cameraId, false);
    }
}
