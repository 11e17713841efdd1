// Stand-in for the CameraX surface request's transformation info: hasYuv tells whether the camera supplies YUV input.
package camera;

public final class NavigationSession {
    public final boolean hasYuv;

    public NavigationSession(boolean hasYuv) {
        this.hasYuv = hasYuv;
    }
}
