// Stand-in for a CameraX holder of a camera's metadata.
package app.camera.provider;

import app.camera.metadata.CameraMetadata;

public final class CharacteristicsHolder {
    public final CameraMetadata metadata;

    public CharacteristicsHolder(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
