// Stand-in for the camera_android_camerax Pigeon FlutterError: an error with a code, message and details for Dart.
package app.support;

public class ApiError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ApiError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
