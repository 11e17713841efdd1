// Stand-in for CameraX's CaptureRequestOptions: the capture request options to add.
package a0;

import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> options;

    public g_2(Map<Object, Object> options) {
        this.options = options;
    }
}
