// Stand-in for Firebase Messaging's TopicsSyncTask: runs the given sync work once started.
package app.messaging;

public class SyncTask {
    private final Runnable work;
    private boolean started;

    public SyncTask(Runnable work) {
        this.work = work;
    }

    public synchronized void startSync() {
        if (!started) {
            started = true;
            work.run();
        }
    }
}
