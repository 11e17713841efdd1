// Stand-in for the Car App Library's Screen: one screen of the car app. e() gives its template
// (onGetTemplate), d() asks the host to fetch it again (invalidate); m is its CarContext.
package androidx.car.app;

import androidx.car.app.model.Template;

public abstract class Screen {
    public final CarContext m;
    /** How often the screen was invalidated. */
    public int invalidations;

    public Screen(CarContext carContext) {
        this.m = carContext;
    }

    public abstract Template e();

    public void d() {
        invalidations++;
        m.getCarService(AppManager.class).invalidate();
    }

    public CarContext getCarContext() {
        return m;
    }
}
