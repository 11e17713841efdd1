// Stand-in for Firebase Messaging's bind-to-service dispatch: hands the intent to the app's messaging service;
// the task completes once it is handed over, or fails with what starting the service threw.
package app.messaging;

import android.content.Context;
import android.content.Intent;

import tasks.CompletableTask;

public final class MessagingServiceDispatcher {
    private MessagingServiceDispatcher() {
    }

    public static CompletableTask dispatch(Context context, Intent intent, boolean foreground) {
        CompletableTask task = new CompletableTask();
        Intent serviceIntent = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        try {
            if (foreground) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
            task.finish(null, null);
        } catch (RuntimeException e) {
            task.finish(null, e);
        }
        return task;
    }
}
