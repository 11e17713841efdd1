/*
 * Executor that runs a task on the activity window's next draw: execute stores the task and forces
 * or schedules a redraw, onDraw runs it, and once the shared Dispatcher reports done, or once ten
 * seconds after construction pass with nothing pending, the listener removes itself through a
 * posted run.
 */
package activity.compat;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.e0_2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a submitted task on the next draw of the activity's window and stops
 * listening once reporting is done or the deadline has passed.
 */
public final class NextDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public final ComponentActivity activity;
    public final long deadlineMillis;
    public Runnable pendingRunnable;
    public boolean drawListenerAdded;

    public NextDrawExecutor(ComponentActivity activity) {
        this.activity = activity;
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    /**
     * The flag guards against registering the same listener twice.
     */
    public final void attach(View view) {
        if (this.drawListenerAdded) {
            return;
        }
        this.drawListenerAdded = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        // Only one task is kept; a second execute before the next draw replaces the first.
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        decorView.getClass();
        if (this.drawListenerAdded) {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            // Before attach has added the listener, work is deferred to the next animation frame
            // instead of invalidating.
            decorView.postOnAnimation(new e0_2(4, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            Dispatcher dispatcher = (Dispatcher) this.activity.lazyDispatcher.getValue();
            boolean reported;
            synchronized (dispatcher.lock) {
                reported = dispatcher.reported;
            }
            if (reported) {
                this.drawListenerAdded = false;
                // Removal is posted rather than done here because ViewTreeObserver does not allow
                // removing an OnDrawListener while draw listeners are being dispatched.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.drawListenerAdded = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
