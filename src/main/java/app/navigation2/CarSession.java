package app.navigation2;

import android.util.Log;

import app.camera.quirk.CarFunction;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

/** The Android Auto session. It reads the navigation state and runs the sync, alert, screen and map
 *  steps for it. */
public final class CarSession extends androidx.car.app.a0_2 {
  public final Function1 clock =
      new CarFunction(6);

  public ResultCallback stateSource;

  public String lastSummary;

  public boolean navReady;

  public boolean navigating;

  public CarMapController mapController;

  public NavigationSession tripController;

  public final HashSet<String> sentAlerts = new HashSet<>();

  public final AlertHandler alertQueue = new AlertHandler(this, 1);

  public CarSession() {
    super();
    n.a(
        new androidx.car.app.p_2(1, this));
  }

  public final void syncState() {
  // Nothing runs while navReady is set.
  if (navReady) return;
  NavigationState s = null;
  try {
    ResultCallback source = stateSource;
    if (source != null) {
      s = source.read();
    }
  } catch (Throwable t) {
    Log.w("WeddingCar", "Car " + "read"
        + " failed", t);
  }
  if (s == null) return;
  // Sync runs first so the host's navigation state is updated before alerts, screen and map. Each
  // step is isolated, so a failure in one does not stop the others.
  runSafely("sync", new CarSyncTask(this, s, 0));
  runSafely("alerts", new CarSyncTask(this, s, 1));
  runSafely("screen", new CarSyncTask(this, s, 2));
  runSafely("render", new CarSyncTask(this, s, 3));
}

/**
 * Returns null on any throwable, the same as a step that returns null itself.
 */
public static Object runSafely(String action, nb.a step) {
  try {
    return step.a();
  } catch (Throwable t) {
    Log.w("WeddingCar", "Car " + action
        + " failed", t);
    return null;
  }
}
}
