// Stand-in for the Car App Library's DateTimeWithZone: a point in time with its zone.
package androidx.car.app.model;

import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

public final class DateTimeWithZone {
    private final long timeSinceEpochMillis;
    private final int zoneOffsetSeconds;
    private final String zoneShortName;

    private DateTimeWithZone(long timeSinceEpochMillis, int zoneOffsetSeconds, String zoneShortName) {
        this.timeSinceEpochMillis = timeSinceEpochMillis;
        this.zoneOffsetSeconds = zoneOffsetSeconds;
        this.zoneShortName = zoneShortName;
    }

    /**
     * This stub keeps the instant's milliseconds, while the library's create drops the sub-second
     * part and keeps whole seconds.
     */
    public static DateTimeWithZone create(ZonedDateTime zonedDateTime) {
        return new DateTimeWithZone(
                zonedDateTime.toInstant().toEpochMilli(),
                zonedDateTime.getOffset().getTotalSeconds(),
                zonedDateTime.getZone().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
    }

    public long getTimeSinceEpochMillis() {
        return timeSinceEpochMillis;
    }
}
