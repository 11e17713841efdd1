// Stand-in for the Car App Library's ScreenManager: the stack of screens. Each change asks the host
// for the new top template.
package androidx.car.app;

import androidx.car.app.managers.Manager;

import java.util.ArrayDeque;

public class ScreenManager implements Manager {
    public final CarContext carContext;
    public final ArrayDeque<Screen> screenStack = new ArrayDeque<>();

    public ScreenManager(CarContext carContext) {
        this.carContext = carContext;
    }

    public int getStackSize() {
        return screenStack.size();
    }

    public Screen getTop() {
        return screenStack.peek();
    }

    public void push(Screen screen) {
        if (screen == null) {
            throw new NullPointerException("screen");
        }
        screenStack.remove(screen);
        screenStack.push(screen);
        carContext.getCarService(AppManager.class).invalidate();
    }

    /** The root screen stays. */
    public void pop() {
        if (screenStack.size() > 1) {
            screenStack.pop();
            carContext.getCarService(AppManager.class).invalidate();
        }
    }

    public void popToRoot() {
        if (screenStack.size() > 1) {
            while (screenStack.size() > 1) {
                screenStack.pop();
            }
            carContext.getCarService(AppManager.class).invalidate();
        }
    }
}
