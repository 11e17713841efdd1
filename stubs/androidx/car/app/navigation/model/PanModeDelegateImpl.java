// Stand-in for the Car App Library's PanModeDelegateImpl: carries pan mode changes from the host to
// the app's listener.
package androidx.car.app.navigation.model;

import app.pan.PanModeHandler;

public final class PanModeDelegateImpl {
    private final PanModeHandler listener;

    private PanModeDelegateImpl(PanModeHandler listener) {
        this.listener = listener;
    }

    public static PanModeDelegateImpl create(PanModeHandler listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        return new PanModeDelegateImpl(listener);
    }

    public void sendPanModeChanged(boolean isInPanMode) {
        listener.onPanModeChanged(isInPanMode);
    }
}
