package app.translate;

import app.navigation2.DecisionType;

import java.util.ArrayList;

/**
 * A decoded route: its revision, the shape points (latitude and longitude, their Web Mercator
 * metres and the cumulative ground distance in metres at each point) and the maneuvers.
 */
public final class Route {
    private static final double EARTH_RADIUS = 6378137.0;

    public final String revision;
    public final double[] lats;
    public final double[] lngs;
    public final double[] mercatorX;
    public final double[] mercatorY;
    /** Ground metres from the first point to each point. */
    public final double[] distances;
    public final ArrayList<DecisionType> decisions;

    public Route(String revision, double[] lats, double[] lngs, ArrayList<DecisionType> decisions) {
        this.revision = revision;
        this.lats = lats;
        this.lngs = lngs;
        this.decisions = decisions;
        int n = lats.length;
        mercatorX = new double[n];
        mercatorY = new double[n];
        distances = new double[n];
        for (int i = 0; i < n; i++) {
            double lat = Math.max(-85.0, Math.min(85.0, lats[i]));
            mercatorX[i] = EARTH_RADIUS * Math.toRadians(lngs[i]);
            mercatorY[i] = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
            if (i > 0) {
                distances[i] = distances[i - 1] + groundDistance(lats[i - 1], lngs[i - 1], lats[i], lngs[i]);
            }
        }
    }

    /** The shape index where maneuver {@code index} begins, or null when there is no such maneuver. */
    public Integer maneuverPointIndex(int index) {
        if (index < 0 || index >= decisions.size()) {
            return null;
        }
        return decisions.get(index).shapeIndex;
    }

    /**
     * The Web Mercator point (x, y) at {@code distance} ground metres along the route, interpolated
     * between shape points; distances before the start or past the end give the first or last point.
     */
    public kotlin.Pair<Double, Double> positionAtDistance(double distance) {
        int last = distances.length - 1;
        if (!(distance > distances[0])) {
            return new kotlin.Pair<>(mercatorX[0], mercatorY[0]);
        }
        if (distance >= distances[last]) {
            return new kotlin.Pair<>(mercatorX[last], mercatorY[last]);
        }
        int i = 1;
        while (distances[i] < distance) {
            i++;
        }
        double span = distances[i] - distances[i - 1];
        double f = span > 0 ? (distance - distances[i - 1]) / span : 0.0;
        return new kotlin.Pair<>(mercatorX[i - 1] + (mercatorX[i] - mercatorX[i - 1]) * f,
                mercatorY[i - 1] + (mercatorY[i] - mercatorY[i - 1]) * f);
    }

    /** Haversine distance in metres. */
    private static double groundDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
