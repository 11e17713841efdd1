// Stand-in for androidx.activity's API-36 BackEvent factory: the frame-time constructor is looked up at run time,
// since the API-35 platform jar has only the 4-argument one.
package activity.compat;

import android.window.BackEvent;

public final class FrameTimedBackEvents {
    private FrameTimedBackEvents() {
    }

    public static BackEvent create(float x, float y, float progress, int edge, long frameTimeMillis) {
        try {
            return BackEvent.class.getConstructor(float.class, float.class, float.class, int.class, long.class)
                    .newInstance(x, y, progress, edge, frameTimeMillis);
        } catch (ReflectiveOperationException e) {
            return new BackEvent(x, y, progress, edge);
        }
    }
}
