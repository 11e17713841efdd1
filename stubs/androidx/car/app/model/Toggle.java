// Stand-in for the Car App Library's Toggle: an on/off switch. Builder d1_2 field a is its change delegate.
package androidx.car.app.model;

public final class Toggle {
    public interface OnCheckedChangeListener {
        void onCheckedChange(boolean isChecked);
    }

    private final OnCheckedChangeDelegateImpl onCheckedChangeDelegate;
    private final boolean checked;

    public Toggle(d1_2 builder) {
        this.onCheckedChangeDelegate = builder.a;
        this.checked = builder.checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
