package app.navigation2;

/** A fuel station ahead on the route, from the phone's car display info. */
public final class FuelStop {
    public final String name;
    public final double latitude;
    public final double longitude;
    /** Kilometres ahead, or -1 when unknown. */
    public final double distanceKm;
    public final boolean unreliable;

    public FuelStop(String name, double latitude, double longitude, double distanceKm, boolean unreliable) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distanceKm = distanceKm;
        this.unreliable = unreliable;
    }
}
