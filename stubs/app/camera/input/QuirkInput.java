// Stand-in for the inputs of CameraX's camera2 quirk list: the camera metadata and its stream sizes.
package app.camera.input;

import app.camera.metadata.ConfigDefaults;
import app.profile.StreamSizes;

public final class QuirkInput {
    public final ConfigDefaults defaults;
    public final StreamSizes profile;

    public QuirkInput(ConfigDefaults defaults, StreamSizes profile) {
        this.defaults = defaults;
        this.profile = profile;
    }
}
