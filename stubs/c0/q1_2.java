// Stand-in for a CameraX per-camera state repository: d returns the state stored for a camera id.
package c0;

import java.util.HashMap;
import java.util.Map;

import b0.t_2;

public class q1_2 implements app.camera.quirk.r1_2 {
    public final Map<String, t_2> states = new HashMap<>();

    public t_2 d(String cameraId) {
        return states.get(cameraId);
    }
}
