// Stand-in for camera-pipe's Camera2CameraMetadata: camera metadata backed by CameraCharacteristics.
package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;

import app.camera.metadata.CameraMetadata;

public class CharacteristicsMetadata implements CameraMetadata {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CharacteristicsMetadata(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
