/*
 * Continues a task whose result is an Integer. When the result is 402, it dispatches the stored
 * intent to the messaging service and returns that new task, continued inline. For any other
 * result it returns the input task unchanged.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;

import executors.InlineExecutor;
import handlers.TaskHandler;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class ServiceIntentContinuation implements TaskContinuation {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public ServiceIntentContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public final Object then(PendingTask task) {
        // The result is unboxed, so a null result throws NullPointerException.
        int intValue = ((Integer) task.getResult()).intValue();
        if (intValue != 402) {
            return task;
        }
        return MessagingServiceDispatcher.dispatch(this.context, this.intent, this.foreground).continueWith(new InlineExecutor(), new TaskHandler(15));
    }
}
