package route;

import fuel.FuelInfo;
import sunset.SunsetInfo;

/** The phone's car display info for the current route: its key, language, sunset and fuel. */
public final class RouteSummary {
    public final String routeKey;
    public final String language;
    public final SunsetInfo sunset;
    public final FuelInfo fuel;

    public RouteSummary(String routeKey, String language, SunsetInfo sunset, FuelInfo fuel) {
        this.routeKey = routeKey;
        this.language = language;
        this.sunset = sunset;
        this.fuel = fuel;
    }
}
