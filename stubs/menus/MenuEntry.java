// Stand-in for androidx.appcompat MenuItemImpl: a menu item whose action view can be expanded and collapsed.
package menus;

public class MenuEntry {
    public boolean actionViewExpanded;

    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        actionViewExpanded = false;
        return true;
    }
}
