// Stand-in for a CameraX camera2 capture callback that receives a request's result value.
package app.camera;

public interface CaptureResultCallback extends CaptureCallback {
    void onCaptureResult(CaptureSession session, CaptureRequest request, long value);
}
