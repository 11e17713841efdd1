// Stand-in for camera-pipe's CameraId value class: b is its toString for a camera id.
package b0;

public final class q_2 {
    private q_2() {
    }

    public static String b(String value) {
        return "CameraId(value=" + value + ")";
    }
}
