// Stand-in for androidx.core's SupportMenu: a Menu.
package menu;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
