// Stand-in for CameraX SurfaceRequest.TransformationInfoListener: told each time the transformation info changes.
package camera;

public interface TransformationInfoListener {
    void onTransformationInfoUpdate(TransformationInfo info);
}
