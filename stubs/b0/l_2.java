// Stand-in for CameraX camera info as the dual-camera node reads it: a is the camera id, i the camera index.
package b0;

public class l_2 {
    public final String a;
    public final int i;

    public l_2(String cameraId, int index) {
        this.a = cameraId;
        this.i = index;
    }
}
