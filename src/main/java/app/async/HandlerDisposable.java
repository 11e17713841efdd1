package app.async;

import jobs.Disposable;
import jobs.DispatchTask;

public final class HandlerDisposable implements Disposable {

    public final HandlerDispatcher handler;
    public final DispatchTask task;

    public HandlerDisposable(HandlerDispatcher handler, DispatchTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // This only drops posts of this task that are still queued. A run already in progress
        // continues, and a task that was never posted is unaffected.
        handler.handler.removeCallbacks(task);
    }
}
