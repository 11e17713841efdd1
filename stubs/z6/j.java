// Stand-in for Play services' TaskExecutors: a is MAIN_THREAD, which posts to the main looper.
package z6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private j() {
    }
}
