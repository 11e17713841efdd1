// Stand-in for the CameraX interop class whose Class object tags a completer until it gets its label.
package interop;

public final class ErrorFactory {
    private ErrorFactory() {
    }
}
