// Stand-in for Firebase Messaging's FirebaseMessagingService (an EnhancedIntentService): a(intent) is finishTask,
// which stops the service once the last intent it was started with has been handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private final Object lock = new Object();
    private int runningTasks;
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        return START_NOT_STICKY;
    }

    public void a(Intent intent) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
