// Stand-in for CameraX CameraControl.OperationCanceledException.
package errors;

/**
 * A checked exception built from a message alone.
 */
public class OperationCancelledException extends Exception {
    public OperationCancelledException(String message) {
        super(message);
    }
}
