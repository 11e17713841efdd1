// Stand-in for the Car App Library's Maneuver: the kind of a turn (the library's TYPE_* numbers),
// with the roundabout exit number and angle where the kind takes them, and its icon.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;

public final class Maneuver {
    public static final int TYPE_ROUNDABOUT_EXIT = 31;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW = 32;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW_WITH_ANGLE = 33;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW = 34;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE = 35;
    private static final int TYPE_LAST = 50;

    private final int type;
    private final int roundaboutExitNumber;
    private final int roundaboutExitAngle;
    private final CarIcon icon;

    /**
     * Type, exit number and angle are taken without checks here; the library's Maneuver.Builder
     * rejects an unknown type and a roundabout type that lacks its exit number.
     */
    public Maneuver(int type, int roundaboutExitNumber, int roundaboutExitAngle, CarIcon icon) {
        this.type = type;
        this.roundaboutExitNumber = roundaboutExitNumber;
        this.roundaboutExitAngle = roundaboutExitAngle;
        this.icon = icon;
    }

    public static boolean isValidType(int type) {
        return type >= 0 && type <= TYPE_LAST;
    }

    public static boolean isValidTypeWithExitNumber(int type) {
        return type == TYPE_ROUNDABOUT_EXIT || isExitNumberRequired(type);
    }

    public static boolean isExitNumberRequired(int type) {
        return type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW
                || type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW_WITH_ANGLE
                || type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW
                || type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE;
    }

    public static boolean isValidTypeWithExitAngle(int type) {
        return type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW_WITH_ANGLE
                || type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE;
    }

    public int getType() {
        return type;
    }

    public CarIcon getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "[type: " + type + ", exit #: " + roundaboutExitNumber + ", exit angle: " + roundaboutExitAngle + "]";
    }
}
