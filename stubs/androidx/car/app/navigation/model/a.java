// Stand-in for the Car App Library's Destination.Builder: collects the fields of a Destination; see Destination.java.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

public final class a {
    public CarText a;

    public a() {
    }
}
