// Stand-in for camera-pipe's camera error listener (obfuscated p1_2): a records an error code for a camera and
// whether it will be retried.
package app.camera.quirk;

import java.util.ArrayList;
import java.util.List;

public class p1_2 {
    public final List<Object[]> errors = new ArrayList<>();

    public synchronized void a(int errorCode, String cameraId, boolean willRetry) {
        errors.add(new Object[] {errorCode, cameraId, willRetry});
    }
}
