// Stand-in for the Car App Library's RoutingInfo: the current step with its distance and the next
// step, or a loading panel. Builder n_2 fields: a step, b distance, c next step, d loading; a() builds.
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

public final class RoutingInfo implements NavigationInfo {
    private final Step currentStep;
    private final Distance currentDistance;
    private final Step nextStep;
    private final boolean loading;

    RoutingInfo(n_2 builder) {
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
}
