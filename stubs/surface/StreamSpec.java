// Stand-in for CameraX StreamSpec: the stream's resolution.
package surface;

import android.util.Size;

import core.StreamSpecBuilder;

public class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }

    public StreamSpecBuilder toBuilder() {
        return new StreamSpecBuilder(resolution);
    }
}
