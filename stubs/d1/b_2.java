// Stand-in for a CameraDeviceSetupCompat for one camera (obfuscated d1.b_2): the source and the camera id.
package d1;

public class b_2 {
    public final Object source;
    public final String cameraId;

    public b_2(Object source, String cameraId) {
        this.source = source;
        this.cameraId = cameraId;
    }
}
