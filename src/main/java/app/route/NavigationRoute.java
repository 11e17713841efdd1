package app.route;

import app.navigation.RouteCue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * A route voice script (set through setNavigationVoiceScript and parsed by NavigationVoice.parseRoute):
 * the cues per maneuver, the arrival text, the spoken distance labels and the screen texts.
 */
public final class NavigationRoute {

    public final String revision;

    public final String arrivalText;

    // (upper bound in metres, label) pairs; an unbounded entry holds positive infinity.
    public final List distances;

    public final ArrayList cues;

    public final String language;

    public final List screenTexts;

    public NavigationRoute(String revision, String arrivalText, List distances, ArrayList cues, String language, List screenTexts) {
        this.revision = revision;
        this.arrivalText = arrivalText;
        this.distances = distances;
        this.cues = cues;
        this.language = language;
        this.screenTexts = screenTexts;
    }

    /**
     * The cue text due for the maneuver at this distance, or null. Of the unspoken cues for the
     * maneuver (at or above their minDistance) whose trigger distance has been reached, the one
     * with the smallest trigger distance is chosen. It and every cue of the maneuver with a larger
     * or equal trigger distance are marked spoken (keys revision + ":" + id).
     */
    public final String nextAnnouncement(int maneuverIndex, double meters, double speedMps, Set spokenCues) {
        double speed = Math.abs(speedMps) <= Double.MAX_VALUE && speedMps > 0.0 ? speedMps : 0.0;
        RouteCue chosen = null;
        for (Object entry : cues) {
            RouteCue cue = (RouteCue) entry;
            if (cue.maneuverIndex == maneuverIndex && !spokenCues.contains(revision + ":" + cue.id) && meters >= cue.minDistance
                    && meters <= cue.triggerDistance(speed)
                    && (chosen == null || cue.triggerDistance(speed) < chosen.triggerDistance(speed))) {
                chosen = cue;
            }
        }
        if (chosen == null) {
            return null;
        }
        for (Object entry : cues) {
            RouteCue cue = (RouteCue) entry;
            if (cue.maneuverIndex == maneuverIndex && cue.triggerDistance(speed) >= chosen.triggerDistance(speed)) {
                spokenCues.add(revision + ":" + cue.id);
            }
        }
        return chosen.text.replace("{distance}", formatDistance(meters));
    }

    // The label of the first distance entry whose bound is at least the given distance, else the
    // last entry's label.
    public final String formatDistance(double meters) {
        Pair last = null;
        for (Object entry : distances) {
            last = (Pair) entry;
            if (meters <= ((Number) last.getFirst()).doubleValue()) {
                return (String) last.getSecond();
            }
        }
        return last == null ? "" : (String) last.getSecond();
    }
}
