/*
 * Bundles the startup and refresh steps of a car session, each chosen by the mode given at
 * construction and run against the same session. Mode 0 creates the map controller with a new
 * follow camera and the car's current day or night setting. It registers the controller as the
 * surface listener through the app manager and returns it. Mode 1 installs the navigation callback
 * and mode 2 syncs state. The last mode applies the car's night setting to the map and invalidates
 * the trip screen.
 */
package app.navigation2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.Session;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.utils.ThreadUtils;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.codec2.ContextExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one step of the car session, picked by {@link #mode}:
 *
 * <ol start="0">
 *   <li>Creates the map controller and registers it as the surface listener</li>
 *   <li>Registers the navigation manager callback</li>
 *   <li>Syncs the session state</li>
 *   <li>Applies the car's dark mode to the map and invalidates the current screen</li>
 * </ol>
 */
public final class SessionStarter implements Function0<Object> {
  public final int mode;
  public final CarSession host;

  public SessionStarter(CarSession host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0: {
        CarContext carContext = host.getCarContext();
        Objects.requireNonNull(carContext);
        CameraState cameraState = new CameraState();
        // A new camera follows the vehicle at zoom level 15.
        cameraState.mode = CameraMode.FOLLOW;
        cameraState.lastUpdate = -1;
        cameraState.zoomLevel = 15.0;
        Objects.requireNonNull(carContext);
        // Night is read from the night-mode bits of the configuration's uiMode, the same test the
        // refresh mode uses later.
        boolean isDark = (carContext.getResources().getConfiguration().uiMode & 48) == 32;
        CarMapController mapController = new CarMapController(carContext, cameraState, isDark);
        AppManager surfaceCb = (AppManager) carContext.getCarService(AppManager.class);
        // The host receives the controller through the setSurfaceListener call, which is how
        // surface callbacks reach it.
        surfaceCb.hostDispatcher.dispatch(
            "app",
            "setSurfaceListener",
            new androidx.car.app.e(2, surfaceCb, mapController));
        return mapController;
      }
      case 1: {
        Session app = host;
        CarContext carContext = app.getCarContext();
        Objects.requireNonNull(carContext);
        NavigationManager navigationManager =
            (NavigationManager) carContext.getCarService(NavigationManager.class);
        CarNavigationCallback callback = new CarNavigationCallback(0, app);
        navigationManager.getClass();
        // Both thread checks require the main thread before the navigation manager's callback
        // fields are written.
        ThreadUtils.checkMainThread();
        Executor executor = ContextExecutors.get(navigationManager.carContext);
        ThreadUtils.checkMainThread();
        // The executor and callback are set before onAutoDriveEnabled() can run below.
        navigationManager.navigationManagerCallbackExecutor = executor;
        navigationManager.navigationManagerCallback = callback;
        // If auto drive is already on, onAutoDriveEnabled is called at once, so the callback just
        // installed is the one that gets that event.
        if (navigationManager.isAutoDriveEnabled) {
          navigationManager.onAutoDriveEnabled();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        host.syncState();
        return Unit.INSTANCE;
      }
      default: {
        CarSession carSession = host;
        CarMapController mapController = carSession.mapController;
        if (mapController != null) {
          Context context = carSession.getCarContext();
          Objects.requireNonNull(context);
          Configuration config = context.getResources().getConfiguration();
          boolean isNight = (config.uiMode & 48) == 32;
          try {
            // The map is touched only when the night flag differs from the controller's, so a
            // repeated configuration change with the same mode leaves the map alone.
            if (isNight != mapController.darkMode) {
              mapController.darkMode = isNight;
              CarPresentation presentation = mapController.presentation;
              if (presentation != null) {
                CarMapController ctrl = presentation.controller;
                ctrl.getClass();
                try {
                  // The route map reloads its style only when its own night flag differs. A
                  // failure here is logged separately, so showMap still runs.
                  CarRouteMap map = presentation.mapHolder;
                  if (map != null) {
                    if (isNight != map.nightMode) {
                      map.nightMode = isNight;
                      map.loadStyle();
                    }
                  }
                } catch (Throwable e) {
                  Log.w("WeddingCar", "Car map presentationDark failed", e);
                }
              }
              mapController.showMap();
            }
          } catch (Throwable e) {
            Log.w("WeddingCar", "Car map dark failed", e);
          }
        }
        // The trip screen is invalidated even when the map was unchanged or missing; the task
        // returns Unit when a trip screen exists and null otherwise.
        Screen tripController = carSession.tripController;
        if (tripController != null) {
          tripController.invalidate();
          return Unit.INSTANCE;
        }
        return null;
      }
    }
  }
}
