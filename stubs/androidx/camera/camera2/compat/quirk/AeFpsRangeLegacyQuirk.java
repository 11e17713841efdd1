// Stand-in for CameraX camera2 AeFpsRangeLegacyQuirk: keeps the camera metadata its AE target fps
// range is chosen from.
package androidx.camera.camera2.compat.quirk;

import app.camera.metadata.ConfigDefaults;

public class AeFpsRangeLegacyQuirk {
    public final ConfigDefaults metadata;

    public AeFpsRangeLegacyQuirk(ConfigDefaults metadata) {
        this.metadata = metadata;
    }
}
