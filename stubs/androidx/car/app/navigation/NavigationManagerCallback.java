// Stand-in for the Car App Library's NavigationManagerCallback: the host asks the app to stop
// navigating or tells it that auto drive (simulated driving) is on.
package androidx.car.app.navigation;

public interface NavigationManagerCallback {
    default void onStopNavigation() {}

    default void onAutoDriveEnabled() {}
}
