/*
 * Long arithmetic helpers: division rounded by a chosen RoundingMode, binary GCD of non-negative
 * values, and multiplication that clamps to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package app.codec2;

import java.math.RoundingMode;

public abstract class LongMathUtil {
    public static long divide(long dividend, long divisor, RoundingMode roundingMode) {
        roundingMode.getClass();
        // Java division truncates toward zero, and a zero divisor throws ArithmeticException here.
        long quotient = dividend / divisor;
        long remainder = dividend - (divisor * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // The XOR sign bit gives 0 or -1, and OR 1 turns that into 1 when the signs match or -1
        // when they differ.
        int signum = (int) (((dividend ^ divisor) >> 63) | 1);
        switch (roundingMode) {
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum >= 0) {
                    return quotient;
                }
                break;
            case UP:
                break;
            case CEILING:
                if (signum <= 0) {
                    return quotient;
                }
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRemainder = Math.abs(remainder);
                // diff is positive past the halfway point and zero exactly at it; for 7 / 2, diff
                // is 0, so HALF_UP and HALF_EVEN give 4 and HALF_DOWN gives 3.
                long diff = absRemainder - (Math.abs(divisor) - absRemainder);
                if (diff == 0) {
                    if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1 & quotient) == 0)) {
                        return quotient;
                    }
                } else if (diff <= 0) {
                    return quotient;
                }
                break;
            default:
                throw new AssertionError();
        }
        // Steps the truncated quotient one away from zero, so -7 / 2 under FLOOR goes from -3 to
        // -4.
        return quotient + signum;
    }

    public static long gcd(long a, long b) {
        ArgumentChecks.checkNonNegative(a, "a");
        ArgumentChecks.checkNonNegative(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTrailingZeros = Long.numberOfTrailingZeros(a);
        long x = a >> aTrailingZeros;
        int bTrailingZeros = Long.numberOfTrailingZeros(b);
        long y = b >> bTrailingZeros;
        // Binary GCD on the odd parts
        while (x != y) {
            // Branch-free step: y takes the smaller value, and x takes the difference with its
            // trailing zeros removed. For gcd(12, 18) the pair goes 3 and 9, then 3 and 3, and the
            // result is 3 << 1 = 6.
            long delta = x - y;
            long sign = delta >> 63;
            long absDelta = (delta ^ sign) - sign;
            y += delta & sign;
            x = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        return x << Math.min(aTrailingZeros, bTrailingZeros);
    }

    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        // More than 65 leading-zero bits across a, ~a, b and ~b means the product always fits.
        if (leadingZeros > 65) {
            return a * b;
        }
        long negative = (a ^ b) >>> 63;
        // Adding 1 wraps MAX_VALUE to MIN_VALUE when the signs differ.
        long limit = Long.MAX_VALUE + negative;
        if (((b == Long.MIN_VALUE) & (a < 0)) | (leadingZeros < 64)) {
            return limit;
        }
        long product = a * b;
        // In the borderline cases, dividing the product back by a detects overflow.
        return (a == 0 || product / a == b) ? product : limit;
    }
}
