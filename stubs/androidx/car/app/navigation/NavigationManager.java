// Stand-in for the Car App Library's NavigationManager: tells the host when navigation starts and ends
// and sends trip updates.
package androidx.car.app.navigation;

import androidx.car.app.CarContext;
import androidx.car.app.managers.Manager;
import androidx.car.app.HostDispatcher;

import java.util.concurrent.Executor;

public class NavigationManager implements Manager {
    public final CarContext carContext;
    public final HostDispatcher hostDispatcher;
    public NavigationManagerCallback navigationManagerCallback;
    public Executor navigationManagerCallbackExecutor;
    public boolean isNavigating;
    /** Auto drive was asked for before a callback was set. */
    public boolean isAutoDriveEnabled;

    public NavigationManager(CarContext carContext, HostDispatcher dispatcher) {
        this.carContext = carContext;
        this.hostDispatcher = dispatcher;
    }

    /** Remembered until a callback is set, then run on its executor. */
    public void onAutoDriveEnabled() {
        isAutoDriveEnabled = true;
        NavigationManagerCallback callback = navigationManagerCallback;
        Executor executor = navigationManagerCallbackExecutor;
        if (callback != null && executor != null) {
            executor.execute(callback::onAutoDriveEnabled);
        }
    }

    /** onStopNavigation from the host: navigation ends and the app is told on its executor. */
    public void onStopNavigation() {
        NavigationManagerCallback callback = navigationManagerCallback;
        Executor executor = navigationManagerCallbackExecutor;
        isNavigating = false;
        if (callback != null && executor != null) {
            executor.execute(callback::onStopNavigation);
        }
    }
}
