package app.navigation2;

/**
 * The engine's current guidance: the next maneuver, the metres to it, what remains of the trip and
 * the (Spanish) localized instruction.
 */
public final class StopState {
    /** Index of the next maneuver in the route's decisions. */
    public final int stepIndex;
    /** Metres to the next maneuver. */
    public final double distance;
    public final double remainingDistance;
    /** Remaining seconds. */
    public final double remainingDuration;
    public final String stepDetail;

    public StopState(int stepIndex, double distance, double remainingDistance, double remainingDuration, String stepDetail) {
        this.stepIndex = stepIndex;
        this.distance = distance;
        this.remainingDistance = remainingDistance;
        this.remainingDuration = remainingDuration;
        this.stepDetail = stepDetail;
    }
}
