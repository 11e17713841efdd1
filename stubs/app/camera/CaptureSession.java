// Stand-in for a CameraX camera2 capture session: it hands a request's value to the request's callback.
package app.camera;

import app.camera.quirk.QuirkCallback;

public class CaptureSession {

    public void notifyResult(CaptureRequest request, long value, CaptureResultCallback callback) {
        callback.onCaptureResult(this, request, value);
    }

    public void notifyQuirk(CaptureRequest request, long value, QuirkCallback callback) {
        callback.onQuirkCapture(this, request, value);
    }
}
