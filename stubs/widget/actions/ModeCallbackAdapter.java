// Stand-in for appcompat's delegate ActionMode callback wrapper: holder is the wrapped callback; the delegate supplies the body.
package widget.actions;

import actionmode.SupportActionMode;

import menus.MenuModel;

public abstract class ModeCallbackAdapter {
    public final Object holder;

    protected ModeCallbackAdapter(Object holder) {
        this.holder = holder;
    }

    public abstract boolean onCreateActionMode(SupportActionMode mode, MenuModel menu);

    public abstract boolean onPrepareActionMode(SupportActionMode mode, MenuModel menu);

    public abstract void onActionModeFinished(SupportActionMode mode);
}
