// Stand-in for CameraX camera2 AeFpsRangeLegacyQuirk: keeps the camera metadata its AE target fps
// range is chosen from.
package androidx.camera.camera2.compat.quirk;

import app.camera.metadata.CameraMetadata;

public class AeFpsRangeLegacyQuirk {
    public final CameraMetadata metadata;

    public AeFpsRangeLegacyQuirk(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
