// Stand-in for CameraX's hardware-level check: true when the camera is LEGACY.
package app.camera.metadata;

import android.hardware.camera2.CameraCharacteristics;

public final class HardwareLevels {
    private HardwareLevels() {
    }

    public static boolean isLegacy(CameraMetadata metadata) {
        Integer level = metadata.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
