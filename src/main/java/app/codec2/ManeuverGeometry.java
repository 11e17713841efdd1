package app.codec2;

import app.navigation2.DecisionType;
import app.translate.Route;

import com.zalvaren.app.R;

import java.util.ArrayList;

/** Turn angles of route maneuvers and the icons for roundabout exits (Namibia: clockwise roundabouts). */
public final class ManeuverGeometry {
    private ManeuverGeometry() {
    }

    /** Degrees (0 to 180) between the heading before and after the maneuver; 0 when a bearing is unknown. */
    public static int turnAngle(DecisionType decision) {
        if (decision.bearingBefore == null || decision.bearingAfter == null) {
            return 0;
        }
        int diff = Math.abs(decision.bearingAfter - decision.bearingBefore) % 360;
        return diff > 180 ? 360 - diff : diff;
    }

    /**
     * Degrees (1 to 360) travelled clockwise around the roundabout entered at decision idx, from the
     * heading into it and the heading out of the exit maneuver right after it; null when unknown.
     */
    public static Integer roundaboutExitAngle(Route route, int idx) {
        ArrayList<DecisionType> decisions = route.decisions;
        if (idx < 0 || idx + 1 >= decisions.size()) {
            return null;
        }
        DecisionType enter = decisions.get(idx);
        DecisionType exit = decisions.get(idx + 1);
        if (exit.type != 27 || enter.bearingBefore == null || exit.bearingAfter == null) {
            return null;
        }
        int angle = (((exit.bearingAfter - enter.bearingBefore - 180) % 360) + 360) % 360;
        return angle == 0 ? 360 : angle;
    }

    /** The turn icon for leaving a clockwise roundabout after deg degrees around it. */
    public static int roundaboutIcon(int deg, boolean exit) {
        if (deg < 68) return R.drawable.wedding_car_turn_sharp_left;
        if (deg < 113) return R.drawable.wedding_car_turn_left;
        if (deg < 158) return R.drawable.wedding_car_turn_slight_left;
        if (deg < 203) return R.drawable.wedding_car_straight;
        if (deg < 248) return R.drawable.wedding_car_turn_slight_right;
        if (deg < 293) return R.drawable.wedding_car_turn_right;
        if (deg < 338) return R.drawable.wedding_car_turn_sharp_right;
        return R.drawable.wedding_car_uturn_right;
    }
}
