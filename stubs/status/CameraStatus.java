// Stand-in for camera-pipe's CameraStatus: the availability state reported for a camera.
package status;

public final class CameraStatus {
    public static final CameraStatus INITIAL = new CameraStatus("Initial");

    public final String name;

    private CameraStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
