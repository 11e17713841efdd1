// Stand-in for CameraX CameraControl.OperationCanceledException: a control request was cancelled.
package camera;

public class ControlException extends Exception {
    public ControlException(String message) {
        super(message);
    }
}
