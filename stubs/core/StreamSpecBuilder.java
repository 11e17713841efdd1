// Stand-in for CameraX StreamSpec.Builder: change the resolution, then build.
package core;

import android.util.Size;

import surface.StreamSpec;

public class StreamSpecBuilder {
    public Size resolution;

    public StreamSpecBuilder(Size resolution) {
        this.resolution = resolution;
    }

    public StreamSpec build() {
        return new StreamSpec(resolution);
    }
}
