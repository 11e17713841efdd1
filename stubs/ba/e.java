// Stand-in for camera-pipe's camera presence source (obfuscated ba.e): v is the CameraManager, l records the last
// refresh (the camera list, or the failure).
package ba;

import java.util.List;

public class e {
    public final Object v;
    public volatile List identifiers;
    public volatile Exception failure;

    public e(Object v) {
        this.v = v;
    }

    public void l(List identifiers, Exception failure) {
        this.identifiers = identifiers;
        this.failure = failure;
    }
}
