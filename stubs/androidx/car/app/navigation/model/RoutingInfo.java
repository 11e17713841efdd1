// Stand-in for the Car App Library's RoutingInfo: the current step with its distance and the next
// step, or a loading panel. Builder fields: a step, b distance, c next step, d loading; a() builds.
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

public final class RoutingInfo implements NavigationInfo {
    private final Step currentStep;
    private final Distance currentDistance;
    private final Step nextStep;
    private final boolean loading;

    private RoutingInfo(Builder builder) {
        this.currentStep = builder.a;
        this.currentDistance = builder.b;
        this.nextStep = builder.c;
        this.loading = builder.d;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public String toString() {
        return "RoutingInfo(step: " + currentStep + ", distance: " + currentDistance + ", next: " + nextStep + ", loading: " + loading + ")";
    }

    public static final class Builder {
        public Step a;
        public Distance b;
        public Step c;
        public boolean d;

        public Builder() {
        }

        public RoutingInfo a() {
            if (d) {
                if (a != null || b != null || c != null) {
                    throw new IllegalStateException("The routing info is set to loading but is not empty");
                }
            } else if (a == null || b == null) {
                throw new IllegalStateException("Current step and distance must be set during the navigating state");
            }
            return new RoutingInfo(this);
        }
    }
}
