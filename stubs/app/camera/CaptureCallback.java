// Stand-in for a CameraX camera2 per-request capture callback (the type the session dispatches to).
package app.camera;

public interface CaptureCallback {
}
