// Stand-in for the CameraX surface request's transformation info: hasYuv tells whether the camera supplies YUV input.
package camera;

public final class TransformationInfo {
    public final boolean hasYuv;

    public TransformationInfo(boolean hasYuv) {
        this.hasYuv = hasYuv;
    }
}
