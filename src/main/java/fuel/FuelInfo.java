package fuel;

import java.util.List;

/** Fuel on the route: texts, whether it is critical, the alert to show and the stations ahead. */
public final class FuelInfo {
    public String text;
    public String shortText;
    public boolean critical;
    /** Alert message, or null for none. */
    public String alert;
    /** The FuelStop entries ahead. */
    public List stops;
}
