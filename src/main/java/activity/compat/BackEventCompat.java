/*
 * Immutable snapshot of a back gesture (touch position, progress, swipe edge, frame time) copied
 * from a BackEventData, which can be turned back into a platform BackEvent.
 */
package activity.compat;

import android.os.Build;
import android.window.BackEvent;

import backevent.BackEventData;

import java.util.Objects;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(BackEventData data) {
        // A null source is rejected here with a NullPointerException before any field is read.
        Objects.requireNonNull(data);
        float x = data.touchX;
        float y = data.touchY;
        float progressValue = data.progress;
        int edge = data.swipeEdge;
        long frameTime = data.frameTimeMillis;
        this.touchX = x;
        this.touchY = y;
        this.progress = progressValue;
        this.swipeEdge = edge;
        this.frameTimeMillis = frameTime;
    }


    /**
     * Both branches pass the same values, but the factories take them in different orders: the
     * edge comes first below API 36 and after progress from API 36.
     */
    public final BackEvent toPlatformBackEvent() {
        // The frame time is only passed to the platform from API 36 on.
        if (Build.VERSION.SDK_INT >= 36) {
            BackEvents.prepare();
            int edge = this.swipeEdge;
            float x = this.touchX;
            float y = this.touchY;
            float progressValue = this.progress;
            long frameTime = this.frameTimeMillis;
            return FrameTimedBackEvents.create(x, y, progressValue, edge, frameTime);
        }
        BackEvents.prepare();
        int edge = this.swipeEdge;
        float x = this.touchX;
        float y = this.touchY;
        float progressValue = this.progress;
        // frameTimeMillis is dropped on this path, so converting below API 36 loses it.
        return BackEvents.create(edge, x, y, progressValue);
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
