/*
 * Immutable snapshot that NavigationStateBuilder produces for each update. It pairs the raw status
 * with the derived guidance phase, the decoded route, the current guidance and the display
 * position and speed.
 */
package app.navigation2;

import app.navigation.NavigationStatus;
import app.translate.Route;
import route.RouteSummary;

public final class NavigationState {
    public final GuidanceState state;
    public final NavigationStatus status;
    public final String language;
    public final String destinationId;
    public final Route route;
    /**
     * Null unless guiding; when rerouting is true, this is guidance retained from an earlier
     * update.
     */
    public final StopState guidance;
    public final boolean rerouting;
    /**
     * Null when no finite position with a latitude within ±90 degrees is available.
     */
    public final GeoPosition position;
    /**
     * Clamped by the builder to 0–100 metres per second.
     */
    public final double speedMps;
    public final boolean muted;
    public final boolean hasUnresolvedStops;
    /**
     * Holds the update's route summary, or null when navigation is inactive.
     */
    public final RouteSummary routeSummary;

    public NavigationState(
            GuidanceState state,
            NavigationStatus status,
            String language,
            String destinationId,
            Route route,
            StopState guidance,
            boolean rerouting,
            GeoPosition position,
            double speedMps,
            boolean muted,
            boolean hasUnresolvedStops,
            RouteSummary routeSummary
    ) {
        this.state = state;
        this.status = status;
        this.language = language;
        this.destinationId = destinationId;
        this.route = route;
        this.guidance = guidance;
        this.rerouting = rerouting;
        this.position = position;
        this.speedMps = speedMps;
        this.muted = muted;
        this.hasUnresolvedStops = hasUnresolvedStops;
        this.routeSummary = routeSummary;
    }

    /**
     * True for every state except IDLE, so ARRIVED and WAITING still count as active.
     */
    public final boolean isActive() {
        return state != GuidanceState.IDLE;
    }
}
