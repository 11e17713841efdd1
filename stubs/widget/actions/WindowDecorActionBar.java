// Stand-in for androidx.appcompat's WindowDecorActionBar: the bar's views, its action-mode state and hide.
package widget.actions;

import android.content.Context;
import android.view.View;

import actionmode.SupportActionMode;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class WindowDecorActionBar {
    public final Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer actionBarContainer;
    public ActionBarContextView actionModeView;
    public View overlayView;
    public boolean hasOverlay;
    public boolean hideOnContentScroll;
    public SupportActionMode activeActionMode;
    public boolean deferActionModeClose;
    public SupportActionMode pendingActionMode;
    public ModeCallbackAdapter pendingCallback;
    public Object currentAnimation;
    public boolean actionBarHidden;

    public WindowDecorActionBar(Context context) {
        this.context = context;
    }

    /** animateToMode: true shows the action-mode view over the bar, false puts the bar back. */
    public void hideActionBar(boolean toActionMode) {
        actionBarHidden = toActionMode;
        if (actionModeView != null) {
            actionModeView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        }
    }
}
