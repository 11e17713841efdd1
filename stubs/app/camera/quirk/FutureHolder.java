// Stand-in for a library holder of a future.
package app.camera.quirk;

import java.util.concurrent.Future;

public final class FutureHolder {
    public final Future future;

    public FutureHolder(Future future) {
        this.future = future;
    }
}
