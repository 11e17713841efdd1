// Stand-in for the Car App Library's BundlerException: an object could not be packed for the host.
package androidx.car.app.serialization;

public class BundlerException extends Exception {
    public BundlerException(String message) {
        super(message);
    }

    public BundlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
