// Stand-in for the Car App Library's OnClickDelegateImpl: carries a click from the host to the app's
// listener.
package androidx.car.app.model;

public final class OnClickDelegateImpl {
    private final OnClickListener listener;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        return new OnClickDelegateImpl(listener);
    }

    /** The host reports a click. */
    public void sendClick() {
        listener.onClick();
    }
}
