/*
 * Projects longitude and latitude onto spherical Mercator metres with radius 6378137.
 */
package app.codec2;

public abstract class MercatorProjection {
    public static double longitudeToX(double longitude) {
        return longitude * 6378137 * Math.PI / 180D;
    }

    public static double latitudeToY(double latitude) {
        // Clamping keeps tan finite; at 90 degrees the result would be infinite.
        latitude = kotlin.ranges.RangesKt.coerceIn(latitude, -85.0, 85.0);
        return Math.log(Math.tan((Math.PI * latitude / 360D) + (Math.PI / 4D))) * 6378137;
    }
}
