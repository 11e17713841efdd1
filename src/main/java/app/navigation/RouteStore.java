package app.navigation;

/**
 * The route revision the tracking session last reported, and the route kept for it. The session
 * drops the kept route when the revision changes and when it stops.
 */
public final class RouteStore {

    public static String routeRevision;

    public static Object route;

    private RouteStore() {
    }

    public static void setRoute(Object value) {
        route = value;
    }
}
