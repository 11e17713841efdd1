// Stand-in for the Car App Library's updateTrip host-call lambda: carries the bundled trip.
package androidx.car.app.navigation;

import androidx.car.app.HostCall;

public final class b_2 extends HostCall {
    public b_2(Object trip) {
        super(trip);
    }
}
