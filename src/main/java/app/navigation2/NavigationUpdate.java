package app.navigation2;

import org.json.JSONObject;
import route.RouteSummary;

/**
 * One snapshot of the service's navigation data: status payload, location fix,
 * identifiers and listener.
 */
public final class NavigationUpdate {
    /**
     * When false, the builder uses only sessionId and returns an idle state.
     */
    public final boolean active;
    public final JSONObject payload;
    /**
     * May be null. The builder ignores a fix whose timestampMs exceeds 20,000 and takes the route
     * position first when that position is marked reliable.
     */
    public final LocationFix location;
    public final String sessionId;
    public final String destinationId;
    public final boolean usesTrackedLocation;
    public final String language;
    public final RouteSummary listener;

    public NavigationUpdate(
            boolean active,
            JSONObject payload,
            LocationFix location,
            String sessionId,
            String destinationId,
            boolean usesTrackedLocation,
            String language,
            RouteSummary listener
    ) {
        this.active = active;
        this.payload = payload;
        this.location = location;
        this.sessionId = sessionId;
        this.destinationId = destinationId;
        this.usesTrackedLocation = usesTrackedLocation;
        this.language = language;
        this.listener = listener;
    }
}
