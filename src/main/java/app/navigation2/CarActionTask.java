package app.navigation2;

import android.util.Log;

import app.navigation.CarNavigationSession;
import app.navigation.GuidanceController;
import app.navigation.NavigationBridge;
import callbacks.CarAction;
import core.NoResult;

/**
 * Dispatches by kind. 0 refreshes, 1 stops navigation and then leaves the screen, 2 and 3 only
 * leave, and any other kind changes the mute state. Every kind returns NoResult.
 */
public final class CarActionTask implements CarAction {
  public final int kind;
  public final NavigationSession owner;

  public CarActionTask(NavigationSession owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0 -> {
        owner.refresh();
        return NoResult.INSTANCE;
      }
      case 1 -> {
        NavigationSession sessionObj = owner;
        CarNavigationSession navigation = NavigationBridge.cachedInstance;
        // stop() is called only on a session that is still active.
        if (navigation != null) {
          if (!navigation.active) {
            navigation = null;
          }
          if (navigation != null) {
            navigation.stop("user_stopped");
          }
        }
        // Screen changes happen only when a() reports more than 1. Failures are logged and
        // swallowed so the click never throws.
        try {
          androidx.car.app.z_2 screenManager = (androidx.car.app.z_2) sessionObj.m.c(androidx.car.app.z_2.class);
          if (screenManager.a() > 1) {
            screenManager.b();
          }
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return NoResult.INSTANCE;
      }
      case 2, 3 -> {
        androidx.car.app.x_2 screen = owner;
        try {
          androidx.car.app.z_2 screenManager = (androidx.car.app.z_2) screen.m.c(androidx.car.app.z_2.class);
          if (screenManager.a() > 1) {
            screenManager.b();
          }
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return NoResult.INSTANCE;
      }
      default -> {
        NavigationSession sessionObj = owner;
        NavigationSnapshotBuilder config = sessionObj.config;
        try {
          // Toggles the voice guidance mute state.
          boolean hasLocation = sessionObj.uiState.hasLocation;
          boolean enableMute = !hasLocation;
          CarNavigationSession navigation = NavigationBridge.cachedInstance;
          if (navigation != null) {
            GuidanceController guidance = navigation.guidance;
            if (guidance != null) {
              guidance.muted = enableMute;
              if (!hasLocation) {
                guidance.silence();
              }
              guidance.update(guidance.lastUpdate);
            }
          }
          // Rebuilt after the guidance change because buildTemplate reads guidance.muted.
          sessionObj.uiState = config.buildTemplate();
          sessionObj.refresh();
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return NoResult.INSTANCE;
      }
    }
  }
}
