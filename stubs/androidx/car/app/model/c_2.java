// Stand-in for the Car App Library's Alert.Builder: collects the fields of an Alert; see Alert.java.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public int a;
    public CarText b;
    public CarIcon c;
    public List<Action> d = new ArrayList<>();

    public c_2() {
    }
}
