package app.navigation2;

import androidx.car.app.Session;
import androidx.car.app.navigation.NavigationManagerCallback;

import app.navigation.NavigationBridge;
import app.navigation.NavigationSession;

/**
 * The host's navigation callbacks for a car session (kind 0). Stopping navigation from the car stops
 * the phone's tracking session; auto drive needs nothing, the phone drives the state.
 */
public final class CarNavigationCallback implements NavigationManagerCallback {
    public final int kind;
    public final Session session;

    public CarNavigationCallback(int kind, Session session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void onStopNavigation() {
        NavigationSession navigation = NavigationBridge.cachedInstance;
        if (navigation != null && navigation.active) {
            navigation.stop("user_stopped");
        }
        if (session instanceof CarSession) {
            ((CarSession) session).syncState();
        }
    }

    @Override
    public void onAutoDriveEnabled() {
    }
}
