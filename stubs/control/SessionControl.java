// Stand-in for camera-pipe's UseCaseCameraControl: a control told when a session is attached and when it resets.
package control;

public interface SessionControl {
    void attachSession(CaptureSession session);

    void reset();
}
