/*
 * Pairs a dispatcher with one posted task so that dispose can withdraw that same Runnable from the
 * dispatcher's handler queue.
 */
package app.async;

import jobs.DisposableResource;

public final class HandlerDisposable implements DisposableResource {

    public final HandlerDispatcher handler;
    public final Runnable task;

    public HandlerDisposable(HandlerDispatcher handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        handler.handler.removeCallbacks(task);
    }
}
