package app.codec2;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Distance labels for guidance texts, e.g. "300 m", "1,2 km" (German) or "1.2 km" (English).
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    /**
     * Under 1 km the distance is rounded to 10 m; up to 10 km it is shown in km with one decimal,
     * beyond that in whole km. Only "en" uses English number formatting; any other language
     * uses German, as the session's duration texts do. Negative values count as 0.
     */
    public static String format(double meters, String language) {
        double value = Math.max(0.0, meters);
        NumberFormat numberFormat = NumberFormat.getNumberInstance("en".equals(language) ? Locale.ENGLISH : Locale.GERMAN);
        numberFormat.setGroupingUsed(true);
        numberFormat.setMinimumFractionDigits(0);
        long rounded = Math.round(value / 10.0) * 10L;
        if (rounded < 1000L) {
            return rounded + "\u00a0m";
        }
        numberFormat.setMaximumFractionDigits(value < 9950.0 ? 1 : 0);
        return numberFormat.format(value / 1000.0) + "\u00a0km";
    }
}
