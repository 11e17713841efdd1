// Stand-in for the Car App Library's Trip.Builder: collects the fields of a Trip; see Trip.java.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;
import java.util.ArrayList;

public final class p_2 {
    public final ArrayList<Destination> a = new ArrayList<>();
    public final ArrayList<Step> b = new ArrayList<>();
    public final ArrayList<TravelEstimate> c = new ArrayList<>();
    public final ArrayList<TravelEstimate> d = new ArrayList<>();
    public CarText e;
    public boolean f;

    public p_2() {
    }

    public Trip a() {
        if (f && !b.isEmpty()) {
            throw new IllegalStateException("Steps must be empty when the trip is loading");
        }
        return new Trip(this);
    }
}
