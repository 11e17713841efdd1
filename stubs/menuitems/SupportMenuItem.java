// Stand-in for androidx.core's SupportMenuItem: a MenuItem.
package menuitems;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
