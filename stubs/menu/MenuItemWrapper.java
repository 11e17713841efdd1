// Stand-in for androidx.appcompat's MenuItemWrapperICS: a framework MenuItem that forwards to a support item.
package menu;

import android.content.Context;

import menuitems.SupportMenuItem;

/**
 * Forwards each call to the wrapped support item and returns whatever it returns, so setters such
 * as setTitle or setChecked hand back the support item in this stub, unlike androidx's
 * MenuItemWrapperICS, whose setters return the wrapper itself.
 */
public class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    public final SupportMenuItem wrapped;

    public MenuItemWrapper(Context context, SupportMenuItem wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    @Override
    public int getItemId() {
        return wrapped.getItemId();
    }

    @Override
    public int getGroupId() {
        return wrapped.getGroupId();
    }

    @Override
    public int getOrder() {
        return wrapped.getOrder();
    }

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence a0) {
        return wrapped.setTitle(a0);
    }

    @Override
    public android.view.MenuItem setTitle(int a0) {
        return wrapped.setTitle(a0);
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence a0) {
        return wrapped.setTitleCondensed(a0);
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return wrapped.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable a0) {
        return wrapped.setIcon(a0);
    }

    @Override
    public android.view.MenuItem setIcon(int a0) {
        return wrapped.setIcon(a0);
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return wrapped.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent a0) {
        return wrapped.setIntent(a0);
    }

    @Override
    public android.content.Intent getIntent() {
        return wrapped.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char a0, char a1) {
        return wrapped.setShortcut(a0, a1);
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char a0) {
        return wrapped.setNumericShortcut(a0);
    }

    @Override
    public char getNumericShortcut() {
        return wrapped.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char a0) {
        return wrapped.setAlphabeticShortcut(a0);
    }

    @Override
    public char getAlphabeticShortcut() {
        return wrapped.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean a0) {
        return wrapped.setCheckable(a0);
    }

    @Override
    public boolean isCheckable() {
        return wrapped.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean a0) {
        return wrapped.setChecked(a0);
    }

    @Override
    public boolean isChecked() {
        return wrapped.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean a0) {
        return wrapped.setVisible(a0);
    }

    @Override
    public boolean isVisible() {
        return wrapped.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean a0) {
        return wrapped.setEnabled(a0);
    }

    @Override
    public boolean isEnabled() {
        return wrapped.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return wrapped.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        // The submenu comes back unwrapped here, whereas androidx wraps it in its own SubMenu
        // wrapper.
        return wrapped.getSubMenu();
    }

    /**
     * The listener is passed on as given; androidx wraps it so that the listener receives the
     * wrapper rather than the support item.
     */
    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener a0) {
        return wrapped.setOnMenuItemClickListener(a0);
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return wrapped.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int a0) {
        wrapped.setShowAsAction(a0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int a0) {
        return wrapped.setShowAsActionFlags(a0);
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View a0) {
        return wrapped.setActionView(a0);
    }

    @Override
    public android.view.MenuItem setActionView(int a0) {
        return wrapped.setActionView(a0);
    }

    @Override
    public android.view.View getActionView() {
        return wrapped.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider a0) {
        return wrapped.setActionProvider(a0);
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return wrapped.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return wrapped.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return wrapped.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return wrapped.isActionViewExpanded();
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener a0) {
        return wrapped.setOnActionExpandListener(a0);
    }
}
