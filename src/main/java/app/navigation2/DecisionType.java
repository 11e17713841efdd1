package app.navigation2;

import java.util.List;

/**
 * One maneuver of a decoded route, as the engine's route JSON gives it (Valhalla maneuver types).
 */
public final class DecisionType {
    /** The Valhalla maneuver type. */
    public final int type;
    public final String instruction;
    public final List<String> streetNames;
    /** The begin_street_names, used when there are no street names. */
    public final List<String> streetRefs;
    public final Object sign;
    /** Index of the maneuver's first point in the route's combined shape. */
    public final int shapeIndex;
    /** Length in metres. */
    public final double length;
    public final int exitCount;
    public final Integer bearingBefore;
    public final Integer bearingAfter;
    /** Rough (unpaved) road: counted at the slower speed by the travel estimate. */
    public final boolean counted;

    public DecisionType(int type, String instruction, List<String> streetNames, List<String> streetRefs, Object sign,
            int shapeIndex, double length, int exitCount, Integer bearingBefore, Integer bearingAfter, boolean counted) {
        this.type = type;
        this.instruction = instruction;
        this.streetNames = streetNames;
        this.streetRefs = streetRefs;
        this.sign = sign;
        this.shapeIndex = shapeIndex;
        this.length = length;
        this.exitCount = exitCount;
        this.bearingBefore = bearingBefore;
        this.bearingAfter = bearingAfter;
        this.counted = counted;
    }
}
