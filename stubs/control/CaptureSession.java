// Stand-in for camera-pipe's use-case camera session that a camera control is bound to.
package control;

public class CaptureSession {
}
