// Stand-in for ML Kit's MLTaskExecutor: one process-wide worker whose Handler (a) runs posted work in order.
package x8;

import android.os.Handler;
import android.os.HandlerThread;

public final class f_2 {
    private static f_2 instance;

    public final Handler a;

    private f_2() {
        HandlerThread thread = new HandlerThread("MLHandler");
        thread.start();
        a = new Handler(thread.getLooper());
    }

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }
}
