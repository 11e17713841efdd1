package app.navigation2;

/**
 * How one route maneuver shows on the car: the host's maneuver type, the icon, the roundabout exit
 * number and angle (null when not given) and the phrase kind.
 */
public final class FixResponseHandler {
    public final int maneuverType;
    public final int iconRes;
    public final Integer exitNumber;
    public final Integer exitAngle;
    public final RouteSnapshot kind;

    public FixResponseHandler(int maneuverType, int iconRes, Integer exitNumber, Integer exitAngle, RouteSnapshot kind) {
        this.maneuverType = maneuverType;
        this.iconRes = iconRes;
        this.exitNumber = exitNumber;
        this.exitAngle = exitAngle;
        this.kind = kind;
    }
}
