// Stand-in for the Car App Library's PanModeListener: told when the user enters or leaves pan mode.
package androidx.car.app.navigation.model;

public interface PanModeListener {
    void onPanModeChanged(boolean isInPanMode);
}
