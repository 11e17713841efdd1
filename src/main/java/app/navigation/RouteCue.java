package app.navigation;

/**
 * One spoken cue of a route voice script: the text to say before a maneuver, and when to say it.
 * Built by NavigationVoice.parseRoute from {id, maneuver, text, leadSeconds, minMeters, maxMeters,
 * notBelowMeters}.
 */
public final class RouteCue {

    public final String id;

    public final int maneuverIndex;

    public final String text;

    public final double leadSeconds;

    public final double minMeters;

    public final double maxMeters;

    // Below this distance to the maneuver the cue is no longer spoken.
    public final double minDistance;

    public RouteCue(String id, int maneuverIndex, String text, double leadSeconds, double minMeters, double maxMeters,
            double notBelowMeters) {
        this.id = id;
        this.maneuverIndex = maneuverIndex;
        this.text = text;
        this.leadSeconds = leadSeconds;
        this.minMeters = minMeters;
        this.maxMeters = maxMeters;
        this.minDistance = notBelowMeters;
    }

    // The distance to the maneuver at which the cue is due: leadSeconds of travel at the given
    // speed, kept within minMeters..maxMeters.
    public final double triggerDistance(double speed) {
        return Math.min(Math.max(leadSeconds * speed, minMeters), maxMeters);
    }
}
