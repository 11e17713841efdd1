// Stand-in for the Car App Library's CarContext: the car's Context, which hands out the session's
// managers (app, navigation, screen) and reports the host's Car API level (getCarAppApiLevel()).
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.car.app.navigation.NavigationManager;

public class CarContext extends ContextWrapper {
    public final HostDispatcher hostDispatcher = new HostDispatcher();
    public final AppManager appManager;
    public final NavigationManager navigationManager;
    public final ScreenManager screenManager;
    /** The Car API level the host negotiated; set by the host when it connects. */
    public int carAppApiLevel = 1;
    /** The resources under the car's configuration (its day/night mode), once the host sent one. */
    private Resources carResources;

    public CarContext(Context base) {
        super(base);
        appManager = new AppManager(this, hostDispatcher);
        navigationManager = new NavigationManager(this, hostDispatcher);
        screenManager = new ScreenManager(this);
    }

    public <T> T getCarService(Class<T> serviceClass) {
        if (serviceClass == AppManager.class) {
            return serviceClass.cast(appManager);
        }
        if (serviceClass == NavigationManager.class) {
            return serviceClass.cast(navigationManager);
        }
        if (serviceClass == ScreenManager.class) {
            return serviceClass.cast(screenManager);
        }
        throw new IllegalArgumentException("The class does not correspond to a car service");
    }

    /** The host sends the car's configuration; resources follow it from then on. */
    public void onCarConfigurationChanged(Configuration configuration) {
        carResources = getBaseContext().createConfigurationContext(configuration).getResources();
    }

    @Override
    public Resources getResources() {
        return carResources != null ? carResources : super.getResources();
    }

    public int getCarAppApiLevel() {
        return carAppApiLevel;
    }
}
