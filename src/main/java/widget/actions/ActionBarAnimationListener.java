/*
 * Runs at the end of an action bar animation on its WindowDecorActionBar. Kind 0 completes a hide:
 * it resets overlay translations, sets the container to GONE, clears currentAnimation, and
 * delivers any deferred action mode finish. Any other kind only clears currentAnimation and asks
 * the container for a new layout.
 */
package widget.actions;

import android.view.View;

import plugin.messaging.AnimationEndListener;

/** Completion listener for the action bar show/hide slide animations. */
public final class ActionBarAnimationListener extends AnimationEndListener {

    public final WindowDecorActionBar owner;
    public final int kind;

    public ActionBarAnimationListener(WindowDecorActionBar owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0: {
                WindowDecorActionBar bar = owner;
                // Translations are reset only when there is an overlay and an overlay view, so the
                // container and the view return to their untranslated positions.
                if (bar.hasOverlay) {
                    View view = bar.overlayView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        bar.actionBarContainer.setTranslationY(0.0f);
                    }
                }
                bar.actionBarContainer.setVisibility(View.GONE);
                bar.actionBarContainer.setTransitioning(false);
                bar.currentAnimation = null;
                // A finish that ActionModeImpl deferred is delivered here. The pending pair is
                // then cleared so it cannot be delivered twice.
                ModeCallbackAdapter callback = bar.pendingCallback;
                if (callback != null) {
                    callback.onActionModeFinished(bar.pendingActionMode);
                    bar.pendingActionMode = null;
                    bar.pendingCallback = null;
                }
                // Insets are requested again once the container is gone.
                View overlay = bar.overlayLayout;
                if (overlay != null) {
                    overlay.requestApplyInsets();
                    return;
                }
                return;
            }
            default:
                WindowDecorActionBar bar = owner;
                bar.currentAnimation = null;
                bar.actionBarContainer.requestLayout();
                return;
        }
    }
}
