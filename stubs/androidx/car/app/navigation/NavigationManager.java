// Stand-in for the Car App Library's NavigationManager: tells the host when navigation starts and ends
// and sends trip updates. Fields as the app uses them: a CarContext, c host dispatcher, d callback,
// e callback executor, f navigating, g auto drive requested; a() runs onAutoDriveEnabled.
package androidx.car.app.navigation;

import androidx.car.app.CarContext;
import androidx.car.app.managers.Manager;
import androidx.car.app.t_2;

import java.util.concurrent.Executor;

public class NavigationManager implements Manager {
    public final CarContext a;
    public final t_2 c;
    public NavigationManagerCallback d;
    public Executor e;
    public boolean f;
    public boolean g;

    public NavigationManager(CarContext carContext, t_2 dispatcher) {
        this.a = carContext;
        this.c = dispatcher;
    }

    /** onAutoDriveEnabled: remembered until a callback is set, then run on its executor. */
    public void a() {
        g = true;
        NavigationManagerCallback callback = d;
        Executor executor = e;
        if (callback != null && executor != null) {
            executor.execute(callback::onAutoDriveEnabled);
        }
    }

    /** onStopNavigation from the host: navigation ends and the app is told on its executor. */
    public void onStopNavigation() {
        NavigationManagerCallback callback = d;
        Executor executor = e;
        f = false;
        if (callback != null && executor != null) {
            executor.execute(callback::onStopNavigation);
        }
    }
}
