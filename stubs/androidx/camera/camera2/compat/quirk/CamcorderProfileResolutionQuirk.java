// Stand-in for CameraX camera2 CamcorderProfileResolutionQuirk: keeps the stream configuration
// whose PRIVATE output sizes are the supported camcorder resolutions.
package androidx.camera.camera2.compat.quirk;

import app.profile.StreamSizes;

public class CamcorderProfileResolutionQuirk {
    public final StreamSizes streamSizes;

    public CamcorderProfileResolutionQuirk(StreamSizes streamSizes) {
        this.streamSizes = streamSizes;
    }
}
