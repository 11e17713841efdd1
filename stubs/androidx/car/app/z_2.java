// Stand-in for the Car App Library's ScreenManager: the stack of screens (field a). a() is the stack
// size, e() pushes, b() pops the top screen and d() pops back to the root screen; each change asks the
// host for the new top template.
package androidx.car.app;

import java.util.ArrayDeque;

public class z_2 implements v1.a {
    public final CarContext carContext;
    public final ArrayDeque<Screen> a = new ArrayDeque<>();

    public z_2(CarContext carContext) {
        this.carContext = carContext;
    }

    public int a() {
        return a.size();
    }

    public Screen getTop() {
        return a.peek();
    }

    /** push. */
    public void e(Screen screen) {
        if (screen == null) {
            throw new NullPointerException("screen");
        }
        a.remove(screen);
        a.push(screen);
        carContext.getCarService(AppManager.class).invalidate();
    }

    /** pop: the root screen stays. */
    public void b() {
        if (a.size() > 1) {
            a.pop();
            carContext.getCarService(AppManager.class).invalidate();
        }
    }

    /** popToRoot. */
    public void d() {
        if (a.size() > 1) {
            while (a.size() > 1) {
                a.pop();
            }
            carContext.getCarService(AppManager.class).invalidate();
        }
    }
}
