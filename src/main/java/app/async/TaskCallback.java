/*
 * Bundles several completion and cleanup callbacks into one Function1 whose kind decides how
 * first, second and the argument are cast. Kinds 2, 3 and 6 relay a Throwable-or-null completion
 * cause to futures or waiters. Kinds 0, 4 and the default remove an entry from a handler queue,
 * registry or job list. Kind 1 hands a map to the UI thread, and kind 5 resolves a use-case spec.
 */
package app.async;

import com.zalvaren.app.MainActivity;

import camera.CaptureController;
import camera.RequestQueue;

import kotlin.Unit;

import diagnostics.Logger;

import channels.EventSink;

import futures.Completer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import jobs.CompletableValue;
import jobs.Deferred;
import jobs.JobBase;

import kotlin.jvm.functions.Function1;

import media.UseCaseConfig;

import observers.ChangeObserver;
import observers.ObserverOwner;

import sizing.SizeRange;

import surface.DeviceInfo;
import surface.ResolvedSpec;

/**
 * One-argument callback whose behaviour is selected by {@code kind}.
 */
public final class TaskCallback implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 0 to 6 runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every kind returns Unit.INSTANCE except kind 5, which returns the resolved spec or
     * null.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                ((HandlerDispatcher) first).handler.removeCallbacks((TaskRunner) second);
                // end of case 0
                break;
            case 1: {
                MainActivity activity = (MainActivity) first;
                ((Map) argument).getClass();
                // The map is delivered later on the UI thread by TaskRunner kind 9, which passes
                // it to the sink's success method.
                activity.runOnUiThread(new TaskRunner(9, (EventSink) second, argument));
                // end of case 1
                break;
            }
            case 2: {
                Deferred deferred = (Deferred) first;
                CompletableValue target = (CompletableValue) second;
                Throwable cause = (Throwable) argument;
                deferred.getClass();
                target.getClass();
                // A null cause means the deferred finished normally; a CancellationException
                // cancels the target and any other throwable fails it, so cancellation is not
                // reported as an error.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        target.cancel((CancellationException) cause);
                    } else {
                        target.completeExceptionally(cause);
                    }
                } else {
                    target.complete(deferred.completedValue());
                }
                // end of case 2
                return Unit.INSTANCE;
            }
            case 3: {
                Completer completer = (Completer) first;
                Deferred deferred = (Deferred) second;
                Throwable cause = (Throwable) argument;
                // Uses the same three-way mapping as kind 2, but onto a Completer: cancelled,
                // failed with the exception, or set with the deferred's value.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(cause);
                    }
                } else {
                    completer.set(deferred.completedValue());
                }
                // end of case 3
                return Unit.INSTANCE;
            }
            case 4: {
                ObserverOwner owner = (ObserverOwner) first;
                ChangeObserver observer = (ChangeObserver) second;
                owner.registry.remove(observer);
                // end of case 4
                break;
            }
            case 5: {
                HashMap configs = (HashMap) first;
                DeviceInfo deviceInfo = (DeviceInfo) second;
                UseCaseConfig config = (UseCaseConfig) argument;
                // getClass rejects a null config with a NullPointerException before the map
                // lookup.
                config.getClass();
                Object entry = configs.get(config);
                ResolvedSpec resolved;
                // For a config with no size entry, Logger.missingValue throws IllegalStateException
                // with the message.
                if (entry != null) {
                    SizeRange range = (SizeRange) entry;
                    // The looked-up SizeRange supplies the two bounds passed to resolve along with
                    // the device info.
                    resolved = config.resolve(deviceInfo, range.first, range.second);
                    resolved.getClass();
                } else {
                    Logger.missingValue("Required value was null.");
                    resolved = null;
                }

                return resolved;
            }
            case 6: {
                List waiters = (List) first;
                RequestQueue queue = (RequestQueue) second;
                Throwable cause = (Throwable) argument;
                // Every waiter is completed the same way: all fail with the cause, or all complete
                // with Unit.
                if (cause != null) {
                    for (Object waiter : waiters) {
                        ((CompletableValue) waiter).completeExceptionally(cause);
                    }
                } else {
                    for (Object waiter : waiters) {
                        ((CompletableValue) waiter).complete(Unit.INSTANCE);
                    }
                }

                // Waiters are completed before the queue lock is taken, and removeAll drops them
                // from pending only afterwards, under queue.lock.
                synchronized (queue.lock) {
                    queue.pending.removeAll(waiters);
                }

                // end of case 6
                break;
            }
            default: {
                CaptureController controller = (CaptureController) first;
                JobBase job = (JobBase) second;
                // Removal happens under controller.lock, so it is serialized with any other code
                // holding that lock.
                synchronized (controller.lock) {
                    controller.activeJobs.remove(job);
                }

                // end of default
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
