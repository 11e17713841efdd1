// Stand-in for the Car App Library's OnCheckedChangeDelegateImpl: carries a toggle change from the
// host to the app's listener.
package androidx.car.app.model;

public final class OnCheckedChangeDelegateImpl {
    private final Toggle.OnCheckedChangeListener listener;

    private OnCheckedChangeDelegateImpl(Toggle.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public static OnCheckedChangeDelegateImpl create(Toggle.OnCheckedChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        return new OnCheckedChangeDelegateImpl(listener);
    }

    public void sendCheckedChange(boolean isChecked) {
        listener.onCheckedChange(isChecked);
    }
}
