/*
 * One device location sample: speed in metres per second, a bearing that may be null, and an age
 * in milliseconds that the builder rejects above 20,000.
 */
package app.navigation2;

public final class LocationFix {
    public final double latitude;
    public final double longitude;
    public final double speedMps;
    public final Double bearing;
    public final long ageMs;

    public LocationFix(double latitude, double longitude, double speedMps, Double bearing, long ageMs) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedMps = speedMps;
        this.bearing = bearing;
        this.ageMs = ageMs;
    }
}
