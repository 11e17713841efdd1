// Stand-in for camera-pipe's CameraMetadata interface: reads camera characteristics by key.
package app.camera.metadata;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraMetadata {
    <T> T get(CameraCharacteristics.Key<T> key);
}
