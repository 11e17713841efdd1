// Stand-in for CameraX CameraXExecutors.mainThreadExecutor: posts to the main looper.
package app.codec2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor {
    private MainExecutor() {
    }

    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
