// Stand-in for the Car App Library's TravelEstimate.Builder: collects the fields of a TravelEstimate; see TravelEstimate.java.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import java.time.ZonedDateTime;

public final class o_2 {
    final Distance remainingDistance;
    final DateTimeWithZone arrivalTime;
    public long b = TravelEstimate.REMAINING_TIME_UNKNOWN;
    public CarColor d = CarColor.DEFAULT;
    public CarText f;
    public CarIcon g;

    public o_2(Distance remainingDistance, ZonedDateTime arrivalTimeAtDestination) {
        if (remainingDistance == null || arrivalTimeAtDestination == null) {
            throw new NullPointerException("remainingDistance and arrivalTimeAtDestination are required");
        }
        this.remainingDistance = remainingDistance;
        this.arrivalTime = DateTimeWithZone.create(arrivalTimeAtDestination);
    }
}
