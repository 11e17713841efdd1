// Stand-in for the camera_android_camerax Preview surface provider: api is its ProxyApi; camera errors are kept for Dart.
package app.support;

public class PreviewSurfaceProvider {
    public final ProxyApi api;
    public String lastCameraError;

    public PreviewSurfaceProvider(ProxyApi api) {
        this.api = api;
    }

    public void onCameraError(String description) {
        this.lastCameraError = description;
    }
}
