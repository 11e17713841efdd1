/*
 * decodePolyline calls readPolylineValue repeatedly with a single shared IntRef cursor, so each
 * call resumes where the previous one stopped. Values arrive as latitude and longitude pairs of
 * signed deltas that are summed in millionths of a degree.
 */
package app.navigation2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.IntRef;

/** Decodes an encoded polyline with six decimal places into latitude and longitude arrays. */
public final class PolylineDecoder {
    public static Pair decodePolyline(String shape) {
        // Inputs over 4,000,000 characters are refused, and an empty string yields no points and
        // therefore null below.
        if (shape.length() > 4_000_000) return null;

        ArrayList<Double> latitudes = new ArrayList<>(), longitudes = new ArrayList<>();
        IntRef cursor = new IntRef();
        long latitude = 0, longitude = 0;

        while (cursor.element < shape.length()) {
            Long deltaLatitude = readPolylineValue(cursor, shape);
            if (deltaLatitude == null) return null;
            latitude += deltaLatitude;

            Long deltaLongitude = readPolylineValue(cursor, shape);
            if (deltaLongitude == null) return null;
            longitude += deltaLongitude;

            // Totals are in millionths of a degree, so 90,000,000 means 90 degrees.
            if (Math.abs(latitude) > 90_000_000 || Math.abs(longitude) > 180_000_000) {
                return null;
            }

            latitudes.add(latitude / 1_000_000.0);
            longitudes.add(longitude / 1_000_000.0);
        }

        if (latitudes.size() < 2) return null;

        double[] latitudePoints = CollectionsKt.toDoubleArray(latitudes);
        double[] longitudePoints = CollectionsKt.toDoubleArray(longitudes);

        return new Pair(latitudePoints, longitudePoints);
    }

    /**
     * Each character minus 63 gives a 6-bit chunk: the low 5 bits are data and 32 flags that more
     * chunks follow. At most seven chunks are read, and a truncated value returns null.
     */
    public static final Long readPolylineValue(IntRef cursor, String shape) {
        long decoded = 0;
        int shift = 0;

        while (cursor.element < shape.length() && shift <= 30) {
            int next = shape.charAt(cursor.element++) - 63;
            if (next < 0 || next > 63) return null;

            decoded |= (long) (next & 31) << shift;
            shift += 5;

            if (next < 32) {
                // Zigzag sign: odd values are negative, so '@' (1) gives -1 and 'A' (2) gives 1.
                return (decoded & 1) != 0 ? ~(decoded >> 1) : decoded >> 1;
            }
        }

        return null;
    }
}
