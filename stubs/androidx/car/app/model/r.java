// Stand-in for the Car App Library's ItemList.Builder: collects the fields of an ItemList; see ItemList.java.
package androidx.car.app.model;

import java.util.ArrayList;

public final class r {
    public final ArrayList<Object> a = new ArrayList<>();
    public CarText e;

    public r() {
    }

    public ItemList a() {
        return new ItemList(new ArrayList<>(a), e, null);
    }
}
