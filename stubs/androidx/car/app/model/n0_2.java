// Stand-in for the Car App Library's Row.Builder: collects the fields of a Row; see Row.java.
package androidx.car.app.model;

import java.util.ArrayList;

public final class n0_2 {
    public CarText a;
    public final ArrayList<CarText> b = new ArrayList<>();
    public CarIcon c;
    public int g;

    public n0_2() {
    }
}
