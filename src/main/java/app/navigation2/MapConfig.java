package app.navigation2;

/**
 * The vehicle matched to the route: the last route vertex already passed, the distance along the
 * route in metres, how far off the route the vehicle is in metres, and the matched point in Web
 * Mercator metres.
 */
public final class MapConfig {
    public final int passedIndex;
    public final double distance;
    public final double offsetMeters;
    public final double mercatorX;
    public final double mercatorY;

    public MapConfig(int passedIndex, double distance, double offsetMeters, double mercatorX, double mercatorY) {
        this.passedIndex = passedIndex;
        this.distance = distance;
        this.offsetMeters = offsetMeters;
        this.mercatorX = mercatorX;
        this.mercatorY = mercatorY;
    }
}
