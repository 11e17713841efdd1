package app.navigation2;

import app.navigation.NavigationStatus;
import app.translate.Route;
import route.RouteSummary;

public final class NavigationState {
    /**
     * Only NavigationStateBuilder's inactive path produces IDLE, together with status ENDED, an
     * empty destination and no route.
     */
    public final GuidanceState state;
    public final NavigationStatus status;
    public final String requestId;
    public final String destinationId;
    public final Route route;
    public final StopState guidance;
    public final boolean rerouting;
    /**
     * Null when there is no usable position or the latitude is non-finite or outside ±90.
     */
    public final GeoPosition position;
    /**
     * Clamped by the builder to the range 0 to 100.
     */
    public final double speedMps;
    public final boolean hasLocation;
    public final boolean hasUnresolvedStops;
    /**
     * Holds the update's listener, or null when navigation is inactive.
     */
    public final RouteSummary listener;

    public NavigationState(
            GuidanceState state,
            NavigationStatus status,
            String requestId,
            String destinationId,
            Route route,
            StopState guidance,
            boolean rerouting,
            GeoPosition position,
            double speedMps,
            boolean hasLocation,
            boolean hasUnresolvedStops,
            RouteSummary listener
    ) {
        this.state = state;
        this.status = status;
        this.requestId = requestId;
        this.destinationId = destinationId;
        this.route = route;
        this.guidance = guidance;
        this.rerouting = rerouting;
        this.position = position;
        this.speedMps = speedMps;
        this.hasLocation = hasLocation;
        this.hasUnresolvedStops = hasUnresolvedStops;
        this.listener = listener;
    }

    public final boolean isActive() {
        return state != GuidanceState.IDLE;
    }
}
