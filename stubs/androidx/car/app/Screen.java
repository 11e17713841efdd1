// Stand-in for the Car App Library's Screen: one screen of the car app. onGetTemplate() gives its
// template, invalidate() asks the host to fetch it again.
package androidx.car.app;

import androidx.car.app.model.Template;

public abstract class Screen {
    private final CarContext carContext;
    /** How often the screen was invalidated. */
    public int invalidations;

    public Screen(CarContext carContext) {
        this.carContext = carContext;
    }

    public abstract Template onGetTemplate();

    public void invalidate() {
        invalidations++;
        carContext.getCarService(AppManager.class).invalidate();
    }

    public CarContext getCarContext() {
        return carContext;
    }
}
