// Stand-in for the Car App Library's ListTemplate.Builder: collects the fields of a ListTemplate; see ListTemplate.java.
package androidx.car.app.model;

import java.util.ArrayList;

public final class u_2 {
    public boolean a;
    public ItemList b;
    public final ArrayList<SectionedItemList> c = new ArrayList<>();
    public CarText d;
    public Action e;

    public u_2() {
    }
}
