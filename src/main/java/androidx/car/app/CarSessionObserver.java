package androidx.car.app;

import androidx.lifecycle.m_2;
import androidx.lifecycle.r;
import androidx.lifecycle.t_2;

import app.navigation.LanguageResolver;
import app.navigation.NavigationConfigHolder;
import app.navigation2.CarMapController;
import app.navigation2.CarSession;
import app.navigation2.NavigationSnapshotBuilder;
import app.navigation2.SessionStarter;

/**
 * Lifecycle observer, picked by kind. 1: the car session's start-up and shutdown. On create it
 * makes the map controller and the navigation callback, reads its state through a snapshot
 * builder, and gets refreshed when the phone's car display info or navigation state changes. On
 * destroy it stops all of that (navReady marks the session as gone).
 */
public final class CarSessionObserver implements r {
    public final int kind;
    public final Object owner;

    public CarSessionObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void g(t_2 source, m_2 event) {
        switch (kind) {
            case 1: {
                CarSession session = (CarSession) owner;
                if (event == m_2.ON_CREATE) {
                    session.stateSource = new NavigationSnapshotBuilder(session.getCarContext());
                    session.mapController = (CarMapController) CarSession.runSafely("map", new SessionStarter(session, 0));
                    CarSession.runSafely("navigation", new SessionStarter(session, 1));
                    NavigationConfigHolder.listeners.add(session.alertQueue);
                    LanguageResolver.starter = new SessionStarter(session, 2);
                } else if (event == m_2.ON_DESTROY) {
                    session.navReady = true;
                    NavigationConfigHolder.listeners.remove(session.alertQueue);
                    SessionStarter starter = LanguageResolver.starter;
                    if (starter != null && starter.host == session) {
                        LanguageResolver.starter = null;
                    }
                    CarMapController map = session.mapController;
                    session.mapController = null;
                    session.tripController = null;
                    if (map != null) {
                        map.release();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
