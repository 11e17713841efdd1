// Stand-in for the inputs of CameraX's camera2 quirk list: the camera metadata and its stream sizes.
package app.camera.input;

import app.camera.metadata.CameraMetadata;
import app.profile.StreamSizes;

public final class QuirkInput {
    public final CameraMetadata metadata;
    public final StreamSizes profile;

    public QuirkInput(CameraMetadata metadata, StreamSizes profile) {
        this.metadata = metadata;
        this.profile = profile;
    }
}
