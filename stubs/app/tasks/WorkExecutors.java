// Stand-in for the Play services task executors: MAIN posts to the main thread.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class WorkExecutors {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private WorkExecutors() {
    }
}
