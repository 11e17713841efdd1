// Stand-in for the Car App Library's RoutingInfo.Builder: collects the fields of a RoutingInfo; see RoutingInfo.java.
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

public final class n_2 {
    public Step a;
    public Distance b;
    public Step c;
    public boolean d;

    public n_2() {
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
