package threads;

import android.os.Process;

/**
 * Runs a thread's runnable after setting the thread's priority; the priority is selected by
 * {@code kind}.
 */
public final class PriorityRunnable implements Runnable {

    public final int kind;
    public final Runnable runnable;

    public PriorityRunnable(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // The neural voice thread: synthesis feeds speech output, so it runs at audio priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
                break;
            default:
                throw new IllegalStateException("PriorityRunnable kind " + kind);
        }
        runnable.run();
    }
}
