// Stand-in for the Car App Library's Toggle.Builder: collects the fields of a Toggle; see Toggle.java.
package androidx.car.app.model;

public final class d1_2 {
    public OnCheckedChangeDelegateImpl a;
    public boolean checked;

    public d1_2() {
    }
}
