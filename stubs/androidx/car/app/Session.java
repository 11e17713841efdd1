// Stand-in for the Car App Library's Session: one connection to the car host, with its lifecycle
// and its CarContext (set by CarAppService when the host binds).
package androidx.car.app;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.t_2;

public abstract class Session implements t_2 {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    CarContext carContext;

    public Session() {
    }

    /** The first screen shown when the host starts the session. */
    public abstract Screen onCreateScreen(Intent intent);

    /** The car's configuration (for example night mode) changed. */
    public void onCarConfigurationChanged(Configuration newConfiguration) {
    }

    public LifecycleRegistry getLifecycle() {
        return registry;
    }

    public CarContext getCarContext() {
        return carContext;
    }
}
