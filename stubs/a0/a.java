// Stand-in for CameraX's Camera2CameraControl: b is addCaptureRequestOptions, merged into the options held.
package a0;

import java.util.HashMap;
import java.util.Map;

public class a {
    public final Map<Object, Object> options = new HashMap<>();

    public f7.c_2 b(g_2 added) {
        options.putAll(added.options);
        return new f7.d_2(null, null);
    }
}
