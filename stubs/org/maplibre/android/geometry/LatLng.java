// Stand-in for MapLibre Android's LatLng: a latitude/longitude pair.
package org.maplibre.android.geometry;

public class LatLng {
    private double latitude;
    private double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** getLatitude. */
    public double b() {
        return latitude;
    }

    /** getLongitude. */
    public double c() {
        return longitude;
    }
}
