// Stand-in for androidx.appcompat MenuBuilder: the action mode's menu; item updates can be paused while it is rebuilt.
package menus;

import android.content.Context;

public class MenuModel {
    public final Context context;
    public int showAsActionDefault;
    public MenuCallback callback;
    public boolean itemUpdatesPaused;
    public boolean itemsChangedWhilePaused;

    public MenuModel(Context context) {
        this.context = context;
    }

    public void pauseItemUpdates() {
        if (!itemUpdatesPaused) {
            itemUpdatesPaused = true;
            itemsChangedWhilePaused = false;
        }
    }

    public void resumeItemUpdates() {
        itemUpdatesPaused = false;
        if (itemsChangedWhilePaused) {
            itemsChangedWhilePaused = false;
            if (callback != null) {
                callback.onMenuModeChange(this);
            }
        }
    }
}
