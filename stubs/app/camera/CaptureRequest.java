// Stand-in for a CameraX camera2 capture request (an opaque token handed to the callbacks).
package app.camera;

public final class CaptureRequest {
}
