/*
 * Action mode shown in the host WindowDecorActionBar's context view. Title, subtitle and custom
 * view go straight to that view, while menu clicks and prepare calls go to the
 * ModeCallbackAdapter. Only the mode stored as the host's activeActionMode acts on finish and
 * invalidate. When the host defers closing, finish leaves this mode and its callback on the host,
 * and ActionBarAnimationListener delivers them when the hide animation ends.
 */
package widget.actions;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import actionmode.SupportActionMode;

import modes.ModeMenuInflater;

import menus.MenuCallback;

import menus.MenuModel;

import presenters.OverflowPresenter;

import plugin.messaging.ResourceHolder;

public final class ActionModeImpl extends SupportActionMode implements MenuCallback {

    public final Context context;
    public final MenuModel menu;
    /**
     * Set to null by finish. onMenuItemSelected and onMenuModeChange check it for null, while
     * invalidate relies on the active-mode check instead.
     */
    public ModeCallbackAdapter callback;
    /**
     * Held weakly so the mode does not keep the custom view alive. getCustomView returns null if
     * the view was collected or never set.
     */
    public WeakReference customViewRef;
    public final WindowDecorActionBar host;

    public ActionModeImpl(WindowDecorActionBar host, Context context, ModeCallbackAdapter callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        // The menu reports item selections and mode changes back to this object through
        // MenuCallback.
        MenuModel model = new MenuModel(context);
        model.showAsActionDefault = 1;
        this.menu = model;
        model.callback = this;
    }

    @Override
    public final void finish() {
        WindowDecorActionBar host = this.host;
        // A mode that is not active, including one already finished, makes finish do nothing, so a
        // second call has no effect.
        if (host.activeActionMode != this) return;
        // With deferred close the callback is not told now. The host keeps the mode and callback
        // until the hide animation listener delivers them.
        if (host.deferActionModeClose) {
            host.pendingActionMode = this;
            host.pendingCallback = this.callback;
        } else {
            this.callback.onActionModeFinished(this);
        }
        // After this, menu clicks return false and menu mode changes are ignored.
        this.callback = null;
        host.hideActionBar(false);
        ActionBarContextView actionBarContextView = host.actionModeView;
        if (actionBarContextView.close == null) actionBarContextView.killMode();
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        // Cleared only at the end, so code run by the finish callback still sees this mode as
        // active.
        host.activeActionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel model, MenuItem menuItem) {
        ModeCallbackAdapter callback = this.callback;
        // Returns false once the mode is finished. Otherwise the callback's holder decides whether
        // the click was handled.
        return callback != null && ((ResourceHolder) callback.holder).dispatchActionItemClick(this, menuItem);
    }

    @Override
    public final ModeMenuInflater getMenuInflater() {
        // Builds a new inflater on each call, using the mode's own context.
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.host.actionModeView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.host.actionModeView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Ignored unless this is the active mode. Item updates stay paused while the callback
        // prepares the menu, and resume even if it throws.
        if (this.host.activeActionMode != this) return;
        MenuModel model = this.menu;
        model.pauseItemUpdates();
        try {
            this.callback.onPrepareActionMode(this, model);
        } finally {
            model.resumeItemUpdates();
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel model) {
        if (this.callback == null) return;
        invalidate();
        // After the menu is prepared again, the overflow opens if the context view has a
        // presenter.
        OverflowPresenter presenter = this.host.actionModeView.actionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflow();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.host.actionModeView.titleOptional;
    }

    @Override
    public final void setCustomView(View view) {
        this.host.actionModeView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The resource id is resolved through the host's context, not the mode's own;
        // setTitle(int) does the same.
        setSubtitle(this.host.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.host.actionModeView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.host.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.host.actionModeView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        // Stores the hint in the field inherited from SupportActionMode as well as on the view.
        // isTitleOptional reads the view's flag.
        this.titleOptionalHint = optional;
        this.host.actionModeView.setTitleOptional(optional);
    }
}
