// Stand-in for the Car App Library's PanModeListener: told when the user enters or leaves pan mode.
package app.pan;

public interface PanModeHandler {
    void onPanModeChanged(boolean isInPanMode);
}
