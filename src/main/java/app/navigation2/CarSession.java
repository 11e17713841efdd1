/*
 * Owns the car session's shared pieces: the state source, the map controller, the navigation
 * screen and the set of alerts already posted. Creating a screen builds the state source once,
 * reuses it afterwards, and runs syncState right away. syncState reads one NavigationState and
 * then runs the sync, alert, screen and map steps in that order. Each step goes through runSafely,
 * so one failing step does not stop the next.
 */
package app.navigation2;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import app.camera.quirk.CarFunction;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The Android Auto session. It reads the navigation state and runs the sync, alert, screen and map
 *  steps for it. */
public final class CarSession extends androidx.car.app.Session {
  public final Function1 clock =
      new CarFunction(6);

  public NavigationSnapshotBuilder stateSource;

  public String lastSummary;

  public boolean navReady;

  public boolean navigating;

  public CarMapController mapController;

  public NavigationSession tripController;

  /**
   * Holds the keys of sunset and fuel alerts already shown; the alert step clears it whenever
   * navigation is inactive.
   */
  public final HashSet<String> sentAlerts = new HashSet<>();

  public final AlertHandler alertQueue = new AlertHandler(this, 1);

  public CarSession() {
    super();
    getLifecycle().a(
        new androidx.car.app.CarSessionObserver(1, this));
  }

  /** The navigation screen, sharing the session's state source and map controller. */
  @Override
  public androidx.car.app.Screen onCreateScreen(Intent intent) {
    if (stateSource == null) {
      stateSource = new NavigationSnapshotBuilder(getCarContext());
    }
    NavigationSession screen = new NavigationSession(getCarContext(), stateSource, mapController);
    tripController = screen;
    syncState();
    return screen;
  }

  /** Day/night changes go to the map and the screen. */
  @Override
  public void onCarConfigurationChanged(Configuration newConfiguration) {
    runSafely("dark", new SessionStarter(this, 3));
  }

  public final void syncState() {
  // Nothing is read or run while navReady is set.
  if (navReady) return;
  NavigationState s = null;
  try {
    NavigationSnapshotBuilder source = stateSource;
    if (source != null) {
      s = source.buildTemplate();
    }
  } catch (Throwable t) {
    Log.w("WeddingCar", "Car " + "read"
        + " failed", t);
  }
  // A missing source or a failed read skips all four steps.
  if (s == null) return;
  runSafely("sync", new CarSyncTask(this, s, 0));
  runSafely("alerts", new CarSyncTask(this, s, 1));
  runSafely("screen", new CarSyncTask(this, s, 2));
  runSafely("render", new CarSyncTask(this, s, 3));
}

/**
 * Returns the step's result, or null after logging when the step throws.
 */
public static Object runSafely(String action, Function0 step) {
  try {
    return step.invoke();
  } catch (Throwable t) {
    Log.w("WeddingCar", "Car " + action
        + " failed", t);
    return null;
  }
}
}
