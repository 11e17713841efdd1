/*
 * Provides the car navigation screen. Each onGetTemplate call builds map control options from the
 * controller and asks NavTemplateFactory for a navigation template, recording a state key for it.
 * If that fails, the screen returns a fixed message template in the session language, with a help
 * action routed to the message channel. The constructor hooks the controller's screenRefresh to
 * this screen and builds the message channel from tasks bound to this screen and its car context.
 */
package app.navigation2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;

import app.navigation.LanguageResolver;
import app.navigation.NavigationStatus;
import carmap.MapControlOptions;
import common.CallbackSet;
import constraints.ActionConstraints;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation screen: builds the navigation template with the map controls and, if that
 * fails, a message template that asks to start the drive on the phone.
 */
public final class NavigationSession extends Screen {

  /**
   * Starts idle with navigation ended, in the language resolved from the car context; every
   * template is built from this state.
   */
  public NavigationState uiState;
  /**
   * Holds the key of the last template built successfully, and is null after a fallback template.
   */
  public String lastSummary;
  public final NavigationSnapshotBuilder config;
  public final CarMapController controller;
  public final MessageChannel messageChannel;

  public NavigationSession(
      @NonNull CarContext carContext,
      @NonNull NavigationSnapshotBuilder config,
      @Nullable CarMapController controller) {
    super(carContext);
    this.config = config;
    this.controller = controller;

    this.uiState = new NavigationState(
        GuidanceState.IDLE, NavigationStatus.ENDED,
        LanguageResolver.resolveLanguage(carContext), "", null, null,
        false, null, 0.0, false, false, null);

    // The controller may be null. Without one, no screen refresh is attached and createOptions returns
    // null.
    if (controller != null) {
      // The overview toggle map action calls this task after it switches the camera mode.
      controller.screenRefresh = new CarActionTask(this, 0);
    }

    this.messageChannel = new MessageChannel(
        new CarTemplateTask(this, carContext, 2),
        new CarActionTask(this, 4),
        new CarTemplateTask(this, carContext, 3),
        new CarTemplateTask(this, carContext, 4),
        8);
  }

  // --- Templates ---

  @NonNull
  @Override
  public Template onGetTemplate() {
    CarContext ctx = getCarContext();
    // One timestamp feeds both the template and its state key, so the key describes exactly the
    // template that is returned.
    long startTimeMs = System.currentTimeMillis();
    try {
      MapControlOptions options = createOptions();
      NavigationTemplate template =
          NavTemplateFactory.createNavigationTemplate(ctx, uiState, options, messageChannel, startTimeMs);
      lastSummary = NavTemplateFactory.buildStateKey(uiState, options, startTimeMs);
      return template;
    } catch (Throwable t) {
      Log.w("WeddingCar", "Car template failed", t);
      lastSummary = null;
      // Fallback template: a message to start the drive on the phone plus a help action.
      String language = uiState.language;
      MessageChannel channel = this.messageChannel;
      NavigationTemplate.Builder builder = new NavigationTemplate.Builder();
      // The language picks the text: "en" gives English, "es" gives Spanish, and anything else,
      // including null, gives German.
      MessageInfo.Builder messageBuilder = new MessageInfo.Builder(Intrinsics.areEqual(language, "en")
          ? "Start the drive on your phone"
          : Intrinsics.areEqual(language, "es") ? "Inicien la ruta en el tel\u00e9fono" : "Fahrt auf dem Handy starten");
      messageBuilder.a(Intrinsics.areEqual(language, "en") ? "Trip \u2192 Start driving"
          : Intrinsics.areEqual(language, "es") ? "Viaje \u2192 Iniciar ruta" : "Reise \u2192 Losfahren");
      builder.a = new MessageInfo(messageBuilder);
      ActionStrip.Builder stripBuilder = new ActionStrip.Builder();
      Action.Builder helpBuilder = new Action.Builder();
      helpBuilder.a_2 = CarText.create(
          Intrinsics.areEqual(language, "en") ? "Help" : Intrinsics.areEqual(language, "es") ? "Ayuda" : "Hilfe");
      // A tap on help is passed to the message channel through a listener with mode 0.
      helpBuilder.c = OnClickDelegateImpl.create(new ChannelClickListener(channel, 0));
      stripBuilder.a(helpBuilder.a());
      ActionStrip strip = stripBuilder.b();
      // The strip's actions are checked against the navigation action constraints before the strip
      // is attached to the template.
      ActionConstraints.NAVIGATION.validate(strip.getActions());
      builder.c = strip;
      return new NavigationTemplate(builder);
    }
  }

  @Nullable
  public MapControlOptions createOptions() {
    CarMapController controller = this.controller;
    if (controller == null) return null;
    // North reset is offered whenever the camera is not in follow mode.
    boolean showNorthReset = controller.cameraState.mode != CameraMode.FOLLOW;
    // Modes 3, 4 and 5 are MapAction's named zoom in, named zoom out and overview toggle. The
    // options are rebuilt on every call, so they reflect the current camera mode.
    MapAction zoomIn = new MapAction(controller, 3);
    MapAction zoomOut = new MapAction(controller, 4);
    MapAction toggleOverview = new MapAction(controller, 5);
    CallbackSet extraAction = new CallbackSet(23);
    MapControlOptions options = new MapControlOptions();
    options.showNorthReset = showNorthReset;
    options.zoomIn = zoomIn;
    options.zoomOut = zoomOut;
    options.toggleOverview = toggleOverview;
    options.extraAction = extraAction;
    return options;
  }
}
