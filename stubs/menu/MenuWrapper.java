// Stand-in for androidx.appcompat's MenuWrapperICS: a framework Menu that forwards to a support menu.
package menu;

import android.content.Context;

/**
 * Returns items and submenus from add, addSubMenu, findItem and getItem exactly as the support
 * menu gives them, unlike androidx's MenuWrapperICS, which wraps each one in an item or submenu
 * wrapper.
 */
public class MenuWrapper implements android.view.Menu {
    public final Context context;
    public final SupportMenu wrapped;

    public MenuWrapper(Context context, SupportMenu wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    @Override
    public android.view.MenuItem add(java.lang.CharSequence a0) {
        return wrapped.add(a0);
    }

    @Override
    public android.view.MenuItem add(int a0) {
        return wrapped.add(a0);
    }

    @Override
    public android.view.MenuItem add(int a0, int a1, int a2, java.lang.CharSequence a3) {
        return wrapped.add(a0, a1, a2, a3);
    }

    @Override
    public android.view.MenuItem add(int a0, int a1, int a2, int a3) {
        return wrapped.add(a0, a1, a2, a3);
    }

    @Override
    public android.view.SubMenu addSubMenu(java.lang.CharSequence a0) {
        return wrapped.addSubMenu(a0);
    }

    @Override
    public android.view.SubMenu addSubMenu(int a0) {
        return wrapped.addSubMenu(a0);
    }

    @Override
    public android.view.SubMenu addSubMenu(int a0, int a1, int a2, java.lang.CharSequence a3) {
        return wrapped.addSubMenu(a0, a1, a2, a3);
    }

    @Override
    public android.view.SubMenu addSubMenu(int a0, int a1, int a2, int a3) {
        return wrapped.addSubMenu(a0, a1, a2, a3);
    }

    @Override
    public int addIntentOptions(int a0, int a1, int a2, android.content.ComponentName a3, android.content.Intent[] a4, android.content.Intent a5, int a6, android.view.MenuItem[] a7) {
        return wrapped.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7);
    }

    @Override
    public void removeItem(int a0) {
        // This stub keeps no cache of item wrappers, so removal only reaches the support menu;
        // androidx also drops the removed item's cached wrapper.
        wrapped.removeItem(a0);
    }

    @Override
    public void removeGroup(int a0) {
        wrapped.removeGroup(a0);
    }

    @Override
    public void clear() {
        wrapped.clear();
    }

    @Override
    public void setGroupCheckable(int a0, boolean a1, boolean a2) {
        wrapped.setGroupCheckable(a0, a1, a2);
    }

    @Override
    public void setGroupVisible(int a0, boolean a1) {
        wrapped.setGroupVisible(a0, a1);
    }

    @Override
    public void setGroupEnabled(int a0, boolean a1) {
        wrapped.setGroupEnabled(a0, a1);
    }

    @Override
    public boolean hasVisibleItems() {
        return wrapped.hasVisibleItems();
    }

    @Override
    public android.view.MenuItem findItem(int a0) {
        return wrapped.findItem(a0);
    }

    @Override
    public int size() {
        return wrapped.size();
    }

    @Override
    public android.view.MenuItem getItem(int a0) {
        return wrapped.getItem(a0);
    }

    @Override
    public void close() {
        wrapped.close();
    }

    @Override
    public boolean performShortcut(int a0, android.view.KeyEvent a1, int a2) {
        return wrapped.performShortcut(a0, a1, a2);
    }

    @Override
    public boolean isShortcutKey(int a0, android.view.KeyEvent a1) {
        return wrapped.isShortcutKey(a0, a1);
    }

    @Override
    public boolean performIdentifierAction(int a0, int a1) {
        return wrapped.performIdentifierAction(a0, a1);
    }

    @Override
    public void setQwertyMode(boolean a0) {
        wrapped.setQwertyMode(a0);
    }
}
