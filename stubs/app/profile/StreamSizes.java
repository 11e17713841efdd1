// Stand-in for camera-pipe's StreamConfigurationMapCompat: output sizes per image format.
package app.profile;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public final class StreamSizes {
    public final StreamConfigurationMap map;

    public StreamSizes(StreamConfigurationMap map) {
        this.map = map;
    }

    public Size[] getSizes(int format) {
        return map != null ? map.getOutputSizes(format) : null;
    }
}
