/*
 * Produces one activity-scoped object per invoke call, chosen by kind: a fully-drawn report (0), a
 * Dispatcher tied to the activity's draw executor (1), a back-event collector registered with the
 * activity's registry (2), a t0_2 built from the application, activity and intent extras (3), or a
 * FallbackDispatcher for any other value. Nothing is cached here, so each call builds a fresh
 * object.
 */
package activity.compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.t0_2;

import app.async.TaskRunner;

import backevent.BackEventCollector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Supplies lazily created activity components; {@code kind} selects which one.
 */
public final class ActivityLazyProvider implements Function0<Object> {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLazyProvider(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                ComponentActivity host = this.activity;
                // Wraps a kind-0 provider, so the dispatcher's report action ends in
                // reportFullyDrawn on this same activity.
                return new Dispatcher(host.drawExecutor, new ActivityLazyProvider(host, 0));
            case 2:
                BackEventCollector backEventCollector = new BackEventCollector();
                this.activity.getRegistryOwner().getRegistry().observers.add(backEventCollector);
                return backEventCollector;
            case 3:
                ComponentActivity hostActivity = this.activity;
                // Passes null extras when the activity was started without an intent.
                return new t0_2(hostActivity.getApplication(), hostActivity, hostActivity.getIntent() != null ? hostActivity.getIntent().getExtras() : null);
            default:
                ComponentActivity activity = this.activity;
                FallbackDispatcher fallbackDispatcher = new FallbackDispatcher(new ActivityTask(activity, 1));
                // Below API 33 the dispatcher is returned without any lifecycle observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration has to happen on the main thread.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread, registration is deferred through a TaskRunner
                        // posted to the main looper, so the dispatcher may be returned before its
                        // observer exists.
                        new Handler(Looper.getMainLooper()).post(new TaskRunner(1, activity, fallbackDispatcher));
                    } else {
                        activity.lifecycle.a((androidx.lifecycle.r) (owner, event) -> ComponentActivity.onLifecycleEvent(fallbackDispatcher, activity, owner, event));
                    }
                }
                return fallbackDispatcher;
        }
    }
}
