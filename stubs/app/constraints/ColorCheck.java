// Stand-in for the Car App Library's CarColorConstraints: STANDARD takes only the host's standard
// colours, ANY takes custom colours too.
package app.constraints;

import androidx.car.app.model.CarColor;

public final class ColorCheck {
    public static final ColorCheck STANDARD = new ColorCheck(false);
    public static final ColorCheck ANY = new ColorCheck(true);

    public final boolean allowCustom;

    private ColorCheck(boolean allowCustom) {
        this.allowCustom = allowCustom;
    }

    public void validate(CarColor color) {
        if (!allowCustom && color.getType() == CarColor.TYPE_CUSTOM) {
            throw new IllegalArgumentException("Car color type is not allowed: " + color);
        }
    }
}
