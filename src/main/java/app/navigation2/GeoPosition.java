/*
 * Immutable latitude and longitude in degrees, with a boxed bearing that can be null when none is
 * known.
 */
package app.navigation2;

public final class GeoPosition {
    public final double latitude;
    public final double longitude;
    public final Double bearing;

    public GeoPosition(double latitude, double longitude, Double bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
    }
}
