// Stand-in for CameraX video's corrections lookup: the Correction registered for a camera id, or null.
package correction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CorrectionLookup {
    public static final Map<String, Correction> byCameraId = new ConcurrentHashMap<>();

    public static Correction find(String cameraId) {
        return byCameraId.get(cameraId);
    }
}
