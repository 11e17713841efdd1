/*
 * Lifecycle observer whose reaction depends on kind: 0 cancels pending input events on the
 * activity's decor view at ON_STOP, 1 releases activity state at ON_DESTROY, and any other kind
 * mirrors started and stopped into a ForegroundTracker. Events not named by a branch are ignored.
 */
package activity.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.m_2;
import androidx.lifecycle.r;
import androidx.lifecycle.t_2;

import visibility.ForegroundTracker;

/**
 * Lifecycle observer; {@code kind} selects how {@code target} reacts to events.
 */
public final class LifecycleCallback implements r {
    public final int kind;
    public final Object target;

    public LifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void g(t_2 owner, m_2 event) {
        switch (this.kind) {
            case 0:
                Activity activity = (ComponentActivity) this.target;
                if (event == m_2.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window that was never set up is skipped.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            case 1:
                ComponentActivity host = (ComponentActivity) this.target;
                if (event == m_2.ON_DESTROY) {
                    host.contextHolder.context = null;
                    // During a configuration change the store is kept for the recreated activity;
                    // it is cleared only on a real destroy.
                    if (!host.isChangingConfigurations()) {
                        host.getStore().clear();
                    }
                    NextDrawExecutor drawExecutor = host.drawExecutor;
                    ComponentActivity executorActivity = drawExecutor.activity;
                    // Detaches the draw executor both as a posted runnable and as a draw listener
                    // so it cannot run against the destroyed window.
                    executorActivity.getWindow().getDecorView().removeCallbacks(drawExecutor);
                    executorActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawExecutor);
                }
                break;
            default:
                ForegroundTracker tracker = (ForegroundTracker) this.target;
                tracker.getClass();
                if (event == m_2.ON_START) {
                    tracker.started = true;
                } else if (event == m_2.ON_STOP) {
                    tracker.started = false;
                }
                break;
        }
    }
}
