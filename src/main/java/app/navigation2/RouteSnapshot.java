package app.navigation2;

/** The kinds of maneuver phrase the car shows (see Localizer.maneuverText). */
public enum RouteSnapshot {
    START, DESTINATION, STRAIGHT, SLIGHT_RIGHT, RIGHT, SHARP_RIGHT, UTURN, SHARP_LEFT, LEFT, SLIGHT_LEFT,
    RAMP, EXIT, KEEP_RIGHT, KEEP_LEFT, MERGE, ROUNDABOUT, ROUNDABOUT_EXIT, FERRY
}
