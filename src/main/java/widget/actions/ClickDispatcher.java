/*
 * Routes a click to its owner's action. A dialog click posts a copy of the button's stored message
 * when it applies, then sends message 1 with the dialog interface to the controller's handler. An
 * action mode is finished, and a toolbar collapses its expanded action view if it has one.
 */
package widget.actions;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.SupportActionMode;

import menus.MenuEntry;

/**
 * kind decides how owner is cast: 0 DialogController, 1 SupportActionMode, anything else Toolbar. A
 * mismatch throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DialogController controller = (DialogController) owner;
                // Message.obtain copies the stored message, so the original stays reusable for
                // later clicks. A copy is sent only for a click on controller.button with a
                // message set.
                Message m = view == controller.button && controller.buttonMessage != null
                        ? Message.obtain(controller.buttonMessage)
                        : null;
                if (m != null) m.sendToTarget();
                // Sent for every click on this listener, after any button message.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                break;
            }
            case 1:
                ((SupportActionMode) owner).finish();
                break;
            default: {
                Toolbar toolbar = (Toolbar) owner;
                // With no presenter or no expanded item, the click has no effect.
                MenuEntry collapse = toolbar.expandedMenuPresenter == null ? null : toolbar.expandedMenuPresenter.expandedItem;
                if (collapse != null) collapse.collapseActionView();
                break;
            }
        }
    }
}
