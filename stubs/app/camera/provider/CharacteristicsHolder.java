// Stand-in for a CameraX holder of a camera's metadata.
package app.camera.provider;

import app.camera.metadata.ConfigDefaults;

public final class CharacteristicsHolder {
    public final ConfigDefaults defaults;

    public CharacteristicsHolder(ConfigDefaults defaults) {
        this.defaults = defaults;
    }
}
