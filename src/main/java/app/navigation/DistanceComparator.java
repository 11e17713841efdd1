package app.navigation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders entries by their score at the given value, highest first.
 */
public final class DistanceComparator implements Comparator {

    public final double speed;

    public DistanceComparator(double speed) {
        this.speed = speed;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped so higher scores sort first. Scores are recomputed on every
        // comparison.
        return ComparisonsKt.compareValues(((RouteCue) obj2).triggerDistance(this.speed), ((RouteCue) obj).triggerDistance(this.speed));
    }
}
