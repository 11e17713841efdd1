// Stand-in for camera-pipe's camera availability listener interface.
package app.camera.quirk;

public interface CameraListener {
    void onCameraAvailabilityChanged(String cameraId, boolean available);
}
