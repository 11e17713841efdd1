// Stand-in for the Car App Library's Session: one connection to the car host, with its lifecycle
// (field n; a() adds an observer) and its CarContext (field o).
package androidx.car.app;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.t_2;

public abstract class Session implements t_2 {
    public final LifecycleRegistry n = new LifecycleRegistry(this);
    public CarContext o;

    public Session() {
    }

    /** The first screen shown when the host starts the session. */
    public abstract Screen onCreateScreen(Intent intent);

    /** The car's configuration (for example night mode) changed. */
    public void onCarConfigurationChanged(Configuration newConfiguration) {
    }

    public LifecycleRegistry getLifecycle() {
        return n;
    }

    public CarContext getCarContext() {
        return o;
    }
}
