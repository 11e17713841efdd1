// Stand-in for the GMS IMessengerCompat proxy: wraps the remote binder.
package y5;

import android.os.IBinder;

public final class e {
    public final IBinder binder;

    public e(IBinder binder) {
        this.binder = binder;
    }
}
