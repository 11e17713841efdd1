// Stand-in for a camera-pipe per-camera lookup (obfuscated q1_2): d returns what is stored for a camera id.
package app.camera.quirk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class q1_2 {
    public final Map<String, Object> byCamera = new ConcurrentHashMap<>();

    public Object d(String cameraId) {
        return byCamera.get(cameraId);
    }
}
