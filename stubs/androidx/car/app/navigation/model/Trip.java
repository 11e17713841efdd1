// Stand-in for the Car App Library's Trip: the trip sent to the host for its cluster and heads-up
// display. Builder p_2 fields: a destinations, b steps, c destination estimates, d step estimates,
// e current road, f loading; a() builds.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Trip {
    private final List<Destination> destinations;
    private final List<Step> steps;
    private final List<TravelEstimate> destinationTravelEstimates;
    private final List<TravelEstimate> stepTravelEstimates;
    private final CarText currentRoad;
    private final boolean loading;

    Trip(p_2 builder) {
        this.destinations = Collections.unmodifiableList(new ArrayList<>(builder.a));
        this.steps = Collections.unmodifiableList(new ArrayList<>(builder.b));
        this.destinationTravelEstimates = Collections.unmodifiableList(new ArrayList<>(builder.c));
        this.stepTravelEstimates = Collections.unmodifiableList(new ArrayList<>(builder.d));
        this.currentRoad = builder.e;
        this.loading = builder.f;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public String toString() {
        return "Trip(steps: " + steps + ", destinations: " + destinations + ", road: " + currentRoad + ", loading: " + loading + ")";
    }
}
