// Stand-in for CameraX's camera info as seen by video capability queries: id and characteristics.
package quality;

import devices.CharacteristicsView;

public final class CameraInfo {
    public final String cameraId;
    public final CharacteristicsView characteristics;

    public CameraInfo(String cameraId, CharacteristicsView characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }
}
