package app.navigation;

import java.util.Comparator;

import app.codec2.r0_2;

/**
 * Orders entries by their score at the given value, highest first.
 */
public final class DistanceComparator implements Comparator {

    public final double target;

    public DistanceComparator(double d) {
        this.target = d;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped so higher scores sort first. Scores are recomputed on every
        // comparison.
        return r0_2.a(((Maneuver2) obj2).score(this.target), ((Maneuver2) obj).score(this.target));
    }
}
