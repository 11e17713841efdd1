package status;

import app.navigation.NavigationStatus;

import org.json.JSONObject;

/**
 * Companion of NavigationStatus: reads the engine's "state" string from a tracking state object.
 */
public final class NavigationStatusCompanion {

    /**
     * "following" is NAVIGATING; the other states use the lower-case status name ("gps_lost" for
     * GPS_LOST). A missing or unknown state counts as PREPARING.
     */
    public static NavigationStatus of(JSONObject state) {
        String name = state != null ? state.optString("state") : "";
        switch (name) {
            case "following":
                return NavigationStatus.NAVIGATING;
            case "rerouting":
                return NavigationStatus.REROUTING;
            case "gps_lost":
                return NavigationStatus.GPS_LOST;
            case "locating":
                return NavigationStatus.LOCATING;
            case "paused":
                return NavigationStatus.PAUSED;
            case "arrived":
                return NavigationStatus.ARRIVED;
            case "ended":
                return NavigationStatus.ENDED;
            default:
                return NavigationStatus.PREPARING;
        }
    }
}
