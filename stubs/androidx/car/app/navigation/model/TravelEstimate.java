// Stand-in for the Car App Library's TravelEstimate: remaining distance, remaining time and arrival
// time. Builder(distance, arrival); fields b remaining seconds, d remaining time colour, f trip text,
// g trip icon.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

import java.time.ZonedDateTime;

/**
 * Copies remaining distance, remaining seconds and arrival time from a Builder, whose constructor
 * rejects null arguments as the library's does.
 */
public final class TravelEstimate {
    public static final long REMAINING_TIME_UNKNOWN = -1L;

    private final Distance remainingDistance;
    private final long remainingTimeSeconds;
    private final DateTimeWithZone arrivalTimeAtDestination;
    private final CarColor remainingTimeColor;
    private final CarText tripText;
    private final CarIcon tripIcon;

    public TravelEstimate(Builder builder) {
        this.remainingDistance = builder.remainingDistance;
        this.remainingTimeSeconds = builder.b;
        this.arrivalTimeAtDestination = builder.arrivalTime;
        this.remainingTimeColor = builder.d;
        this.tripText = builder.f;
        this.tripIcon = builder.g;
    }

    public Distance getRemainingDistance() {
        return remainingDistance;
    }

    public long getRemainingTimeSeconds() {
        return remainingTimeSeconds;
    }

    public DateTimeWithZone getArrivalTimeAtDestination() {
        return arrivalTimeAtDestination;
    }

    @Override
    public String toString() {
        return "[remaining distance: " + remainingDistance + ", time (s): " + remainingTimeSeconds
                + ", ETA: " + (arrivalTimeAtDestination != null ? arrivalTimeAtDestination.getTimeSinceEpochMillis() : null) + "]";
    }

    public static final class Builder {
        final Distance remainingDistance;
        final DateTimeWithZone arrivalTime;
        /**
         * Unchecked here, unlike the library's setter, which throws on negatives other than
         * REMAINING_TIME_UNKNOWN.
         */
        public long b = TravelEstimate.REMAINING_TIME_UNKNOWN;
        public CarColor d = CarColor.DEFAULT;
        public CarText f;
        public CarIcon g;

        public Builder(Distance remainingDistance, ZonedDateTime arrivalTimeAtDestination) {
            if (remainingDistance == null || arrivalTimeAtDestination == null) {
                throw new NullPointerException("remainingDistance and arrivalTimeAtDestination are required");
            }
            this.remainingDistance = remainingDistance;
            this.arrivalTime = DateTimeWithZone.create(arrivalTimeAtDestination);
        }
    }
}
