// Stand-in for a CameraX provider of a future config.
package app.camera.container;

import java.util.concurrent.Future;

public final class Provider {
    public final Future future;

    public Provider(Future future) {
        this.future = future;
    }
}
