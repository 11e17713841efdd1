// Stand-in for the Car App Library's Trip: the trip sent to the host for its cluster and heads-up
// display. Builder fields: a destinations, b steps, c destination estimates, d step estimates,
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

    Trip(Builder builder) {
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

    public static final class Builder {
        public final ArrayList<Destination> a = new ArrayList<>();
        public final ArrayList<Step> b = new ArrayList<>();
        public final ArrayList<TravelEstimate> c = new ArrayList<>();
        public final ArrayList<TravelEstimate> d = new ArrayList<>();
        public CarText e;
        public boolean f;

        public Builder() {
        }

        public Trip a() {
            if (f && !b.isEmpty()) {
                throw new IllegalStateException("Steps must be empty when the trip is loading");
            }
            return new Trip(this);
        }
    }
}
