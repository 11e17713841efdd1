// Stand-in for androidx.activity's API-34 BackEvent factory: builds the platform event (edge first here).
package activity.compat;

import android.window.BackEvent;

public final class BackEvents {
    private BackEvents() {
    }

    public static void prepare() {
    }

    public static BackEvent create(int edge, float x, float y, float progress) {
        return new BackEvent(x, y, progress, edge);
    }
}
