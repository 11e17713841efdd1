// Stand-in for the Car App Library's Distance: a distance as shown to the driver, in a display unit.
package androidx.car.app.model;

public final class Distance {
    public static final int UNIT_METERS = 1;
    public static final int UNIT_KILOMETERS = 2;
    public static final int UNIT_KILOMETERS_P1 = 3;

    private final double displayDistance;
    private final int displayUnit;

    private Distance(double displayDistance, int displayUnit) {
        this.displayDistance = displayDistance;
        this.displayUnit = displayUnit;
    }

    public static Distance create(double displayDistance, int displayUnit) {
        if (displayDistance < 0) {
            throw new IllegalArgumentException("displayDistance must be a positive value");
        }
        return new Distance(displayDistance, displayUnit);
    }

    @Override
    public String toString() {
        return "[" + displayDistance + " : " + displayUnit + "]";
    }

    /**
     * Compares with ==, so NaN never equals itself and 0.0 equals -0.0; the library compares the
     * doubles' bits.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Distance && ((Distance) other).displayDistance == displayDistance
                && ((Distance) other).displayUnit == displayUnit;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(displayDistance) * 31 + displayUnit;
    }
}
