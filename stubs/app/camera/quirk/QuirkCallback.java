// Stand-in for a CameraX camera2 capture callback used by a device-quirk workaround.
package app.camera.quirk;

import app.camera.CaptureCallback;
import app.camera.CaptureRequest;
import app.camera.CaptureSession;

public interface QuirkCallback extends CaptureCallback {
    void onQuirkCapture(CaptureSession session, CaptureRequest request, long value);
}
