package common;

import app.pan.PanModeHandler;

/**
 * Small callbacks, picked by kind. 23: the car map's pan mode listener; the map pans through the
 * surface's scroll events, so entering or leaving pan mode needs nothing more.
 */
public final class CallbackSet implements PanModeHandler {
    public final int kind;

    public CallbackSet(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPanModeChanged(boolean isInPanMode) {
        switch (kind) {
            default:
                break;
        }
    }
}
