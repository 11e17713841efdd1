package app.navigation2;

import org.json.JSONObject;
import route.RouteSummary;

/**
 * One snapshot of the service's navigation data: status payload, location fix,
 * language, destination, mute state, localized instruction and route summary.
 */
public final class NavigationUpdate {
    /**
     * When false, the builder uses only language and returns an idle state.
     */
    public final boolean active;
    public final JSONObject payload;
    /**
     * May be null. The builder ignores a fix whose ageMs exceeds 20,000 and takes the route
     * position first when that position is marked reliable.
     */
    public final LocationFix location;
    public final String language;
    public final String destinationId;
    public final boolean muted;
    public final String localizedInstruction;
    public final RouteSummary routeSummary;

    public NavigationUpdate(
            boolean active,
            JSONObject payload,
            LocationFix location,
            String language,
            String destinationId,
            boolean muted,
            String localizedInstruction,
            RouteSummary routeSummary
    ) {
        this.active = active;
        this.payload = payload;
        this.location = location;
        this.language = language;
        this.destinationId = destinationId;
        this.muted = muted;
        this.localizedInstruction = localizedInstruction;
        this.routeSummary = routeSummary;
    }
}
