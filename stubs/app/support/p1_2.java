// Stand-in for the camera_android_camerax Preview surface provider: b is its ProxyApi; camera errors are kept for Dart.
package app.support;

public class p1_2 {
    public final f_2 b;
    public String lastCameraError;

    public p1_2(f_2 api) {
        this.b = api;
    }

    public void onCameraError(String description) {
        this.lastCameraError = description;
    }
}
