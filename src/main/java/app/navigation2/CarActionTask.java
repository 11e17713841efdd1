/*
 * Runs one car-screen action, chosen by kind, when invoked and returns Unit so it can serve as a
 * Kotlin click callback. Kind 0 asks the owning session to redraw. Kind 1 stops the cached
 * navigation if it is active, then pops one screen when the stack holds more than one. Kinds 2 and
 * 3 only pop. Any other kind flips voice mute, rebuilds the session's state and redraws. The pops
 * and the mute toggle catch every Throwable and log a warning.
 */
package app.navigation2;

import android.util.Log;

import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;

import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarActionTask implements Function0<Object> {
  public final int kind;
  public final NavigationSession owner;

  public CarActionTask(NavigationSession owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0 -> {
        owner.invalidate();
        return Unit.INSTANCE;
      }
      case 1 -> {
        NavigationSession sessionObj = owner;
        app.navigation.NavigationSession navigation = NavigationBridge.cachedInstance;
        if (navigation != null) {
          // An inactive session is handled like a missing one, so stop with reason "user_stopped"
          // runs only on a live session.
          if (!navigation.active) {
            navigation = null;
          }
          if (navigation != null) {
            navigation.stop("user_stopped");
          }
        }
        // Screen changes happen only when getStackSize() reports more than 1. Failures are logged and
        // swallowed so the click never throws.
        try {
          ScreenManager screenManager = sessionObj.getCarContext().getCarService(ScreenManager.class);
          if (screenManager.getStackSize() > 1) {
            screenManager.pop();
          }
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return Unit.INSTANCE;
      }
      case 2, 3 -> {
        Screen screen = owner;
        try {
          ScreenManager screenManager = screen.getCarContext().getCarService(ScreenManager.class);
          if (screenManager.getStackSize() > 1) {
            screenManager.pop();
          }
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return Unit.INSTANCE;
      }
      default -> {
        NavigationSession sessionObj = owner;
        NavigationSnapshotBuilder config = sessionObj.config;
        try {
          // Toggles the voice guidance mute state.
          boolean muted = sessionObj.uiState.muted;
          boolean enableMute = !muted;
          app.navigation.NavigationSession navigation = NavigationBridge.cachedInstance;
          if (navigation != null) {
            NavigationVoice guidance = navigation.guidance;
            if (guidance != null) {
              guidance.muted = enableMute;
              // muted still holds the old value, so playback stops only when this click turns mute
              // on; unmuting leaves playback alone.
              if (!muted) {
                guidance.stopPlayback();
              }
              guidance.status(guidance.language);
            }
          }
          // The state is rebuilt even when there is no cached session; in that case the mute flag
          // was not changed before the redraw.
          sessionObj.uiState = config.buildTemplate();
          sessionObj.invalidate();
        } catch (Throwable exception) {
          Log.w("WeddingCar", "Car action failed", exception);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
