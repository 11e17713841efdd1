// Stand-in for androidx.core's ContextCompat.getMainExecutor: the executor that runs tasks on the context's main thread.
package app.codec2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    public static Executor get(Context context) {
        return context.getMainExecutor();
    }
}
