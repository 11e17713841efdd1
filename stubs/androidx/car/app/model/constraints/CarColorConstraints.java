// Stand-in for the Car App Library's CarColorConstraints: STANDARD takes only the host's standard
// colours, ANY takes custom colours too.
package androidx.car.app.model.constraints;

import androidx.car.app.model.CarColor;

public final class CarColorConstraints {
    public static final CarColorConstraints STANDARD = new CarColorConstraints(false);
    public static final CarColorConstraints ANY = new CarColorConstraints(true);

    public final boolean allowCustom;

    private CarColorConstraints(boolean allowCustom) {
        this.allowCustom = allowCustom;
    }

    public void validate(CarColor color) {
        if (!allowCustom && color.getType() == CarColor.TYPE_CUSTOM) {
            throw new IllegalArgumentException("Car color type is not allowed: " + color);
        }
    }
}
