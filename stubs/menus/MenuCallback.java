// Stand-in for androidx.appcompat MenuBuilder.Callback: told of item selections and menu mode changes.
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
