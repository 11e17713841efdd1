// Stand-in for the ML Kit MlKitException raised by model loading and lookup.
package app.errors;

public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
