// Stand-in for the Car App Library's CarContext: the car's Context, which hands out the session's
// managers (app, navigation, screen) and reports the host's Car API level (b()).
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.car.app.navigation.NavigationManager;

public class CarContext extends ContextWrapper {
    public final t_2 hostDispatcher = new t_2();
    public final AppManager appManager;
    public final NavigationManager navigationManager;
    public final z_2 screenManager;
    /** The Car API level the host negotiated; set by the host when it connects. */
    public int carAppApiLevel = 1;

    public CarContext(Context base) {
        super(base);
        appManager = new AppManager(this, hostDispatcher);
        navigationManager = new NavigationManager(this, hostDispatcher);
        screenManager = new z_2(this);
    }

    public <T> T getCarService(Class<T> serviceClass) {
        if (serviceClass == AppManager.class) {
            return serviceClass.cast(appManager);
        }
        if (serviceClass == NavigationManager.class) {
            return serviceClass.cast(navigationManager);
        }
        if (serviceClass == z_2.class) {
            return serviceClass.cast(screenManager);
        }
        throw new IllegalArgumentException("The class does not correspond to a car service");
    }

    /** getCarAppApiLevel. */
    public int b() {
        return carAppApiLevel;
    }
}
