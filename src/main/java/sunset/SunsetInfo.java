package sunset;

/** Sunset before arrival: local time, texts, whether to warn, and the alert to show on the car. */
public final class SunsetInfo {
    public final String localTime;
    public final String text;
    public final String shortText;
    public final boolean caution;
    /** Alert message, or null for none. */
    public final String alert;

    public SunsetInfo(String localTime, String text, String shortText, boolean caution, String alert) {
        this.localTime = localTime;
        this.text = text;
        this.shortText = shortText;
        this.caution = caution;
        this.alert = alert;
    }
}
