// Stand-in for OkHttp's internal UTC time zone constant.
package util;

import java.util.TimeZone;

public final class Defaults {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private Defaults() {
    }
}
