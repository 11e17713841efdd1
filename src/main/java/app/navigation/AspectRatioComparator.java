/*
 * Sorts candidates in one of two modes, chosen by the constructor used. Mode 0 orders voice
 * candidates by a VoiceSelector and then by a preferred country order. Mode 1 orders aspect ratios
 * by how their fitted rectangles cover a target rectangle. In ratio mode each ratio becomes the
 * largest rectangle of that ratio inside the reference box, so all rectangles share the origin and
 * can be compared by size alone.
 */
package app.navigation;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.selectors.VoiceSelector;

import kotlin.comparisons.ComparisonsKt;

/**
 * Mode 0 orders voice entries by a base comparator, then by the position of their
 * code in a preferred list. Mode 1 orders aspect ratios by how well they cover the
 * target bounds of a reference ratio (4:3 by default).
 */
public final class AspectRatioComparator implements Comparator {

    /**
     * 0 selects voice ordering; 1, set by the Rational constructor, selects ratio ordering, and
     * any value other than 0 takes the ratio branch.
     */
    public final int mode;

    /**
     * Preference list of upper-case country codes in mode 0; reference Rational in mode 1.
     */
    public final Object ratioOrOrder;

    /**
     * VoiceSelector in mode 0; target rectangle built by toRect in mode 1.
     */
    public final Object boundsOrComparator;

    public AspectRatioComparator(Rational rational, Rational rational2) {
        this.mode = 1;
        this.ratioOrOrder = rational2 == null ? new Rational(4, 3) : rational2;
        // Must come after the assignment above, because toRect reads the reference ratio from
        // ratioOrOrder.
        this.boundsOrComparator = toRect(rational);
    }

    public static float overlapArea(RectF rect, RectF rect2) {
        // Both rectangles start at the origin, so the smaller width times the smaller height is
        // their intersection area.
        return (rect.width() < rect2.width() ? rect.width() : rect2.width()) * (rect.height() < rect2.height() ? rect.height() : rect2.height());
    }

    /**
     * Fits the ratio inside the reference box. With reference 4:3, 16:9 is wider and becomes 4 by
     * 2.25; 1:1 is narrower and becomes 3 by 3; 4:3 itself gives 4 by 3.
     */
    public RectF toRect(Rational rational) {
        float floatValue = rational.floatValue();
        Rational reference = (Rational) this.ratioOrOrder;
        if (floatValue == reference.floatValue()) {
            return new RectF(0.0F, 0.0F, reference.getNumerator(), reference.getDenominator());
        }
        if (rational.floatValue() > reference.floatValue()) {
            return new RectF(0.0F, 0.0F, reference.getNumerator(),
                    (float) rational.getDenominator() * reference.getNumerator() / rational.getNumerator());
        }
        return new RectF(0.0F, 0.0F, (float) rational.getNumerator() * reference.getDenominator() / rational.getDenominator(),
                reference.getDenominator());
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                List order = (List) this.ratioOrOrder;
                int compare = ((VoiceSelector) this.boundsOrComparator).compare(obj, obj2);
                if (compare == 0) {
                    Locale locale = Locale.ROOT;
                    String code = ((NavigationVoiceCandidate) obj).country.toUpperCase(locale);
                    int indexOf = order.indexOf(code);
                    // A code missing from the list ranks as the list size, so it sorts after every
                    // listed code; two missing codes tie.
                    Integer rank = indexOf < 0 ? order.size() : indexOf;
                    String code2 = ((NavigationVoiceCandidate) obj2).country.toUpperCase(locale);
                    int indexOf2 = order.indexOf(code2);
                    compare = ComparisonsKt.compareValues(rank, indexOf2 < 0 ? order.size() : indexOf2);
                }
                return compare;
            }
            default: {
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                RectF target = (RectF) this.boundsOrComparator;
                int result = 0;
                if (!rational.equals(rational2)) {
                    RectF rect = toRect(rational);
                    RectF rect2 = toRect(rational2);
                    boolean covers = rect.width() >= target.width() && rect.height() >= target.height();
                    boolean covers2 = rect2.width() >= target.width() && rect2.height() >= target.height();
                    // When both cover, the smaller area sorts first. With target 16:9 (4 by 2.25),
                    // 3:2 gives 4 by 2.67 and 4:3 gives 4 by 3, so 3:2 sorts first.
                    if (covers && covers2) {
                        result = (int) Math.signum(rect.height() * rect.width() - rect2.height() * rect2.width());
                    } else if (covers) {
                        result = -1;
                    } else if (covers2) {
                        result = 1;
                    } else {
                        // When neither covers, the sign is negated so the larger overlap with the
                        // target sorts first.
                        result = -(int) Math.signum(overlapArea(rect, target) - overlapArea(rect2, target));
                    }
                }
                return result;
            }
        }
    }

    public AspectRatioComparator(VoiceSelector comparator, List list) {
        this.mode = 0;
        this.boundsOrComparator = comparator;
        this.ratioOrOrder = list;
    }
}
