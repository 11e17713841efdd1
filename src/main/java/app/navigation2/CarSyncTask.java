/*
 * Performs one step of a session update for a given NavigationState, chosen by kind. The
 * navigation step reports start or end to the host when the state's active flag changes. It then
 * builds a Trip with the current maneuver, destination and estimates and dispatches it, skipping
 * the update when the state key matches the last one sent. The alert step posts each sunset or
 * fuel alert once per route key. The screen step stores the state on the navigation screen and
 * invalidates or pops it, and the default step hands the state to the map controller.
 */
package app.navigation2;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.CarText;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;

import app.camera.quirk.SwitchTask;
import app.i18n.Localizer;
import app.logging.Logger;
import app.translate.Route;

import com.zalvaren.app.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import fuel.FuelInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import route.RouteSummary;
import sunset.SunsetInfo;

/** Runs one step of a car session update inside {@link CarSession#runSafely}. Kind 0 syncs navigation,
 *  1 posts the sunset and fuel alerts, 2 refreshes the screen, and any other kind updates the map. */
public final class CarSyncTask implements Function0<Object> {
  public final int kind;
  public final CarSession session;
  public final NavigationState state;

  public CarSyncTask(CarSession session, NavigationState state, int kind) {
    this.kind = kind;
    this.session = session;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    Unit done = Unit.INSTANCE;
    CarSession session = this.session;
    NavigationState state = this.state;
    switch (kind) {
      case 0:
        {
      CarContext ctx = session.getCarContext();
      Objects.requireNonNull(ctx);
      NavigationManager nav = ctx.getCarService(NavigationManager.class);
      nav.getClass();
      androidx.car.app.HostDispatcher host = nav.hostDispatcher;
      // A start is reported only on the change to active; session.navigating remembers the last
      // reported state, so repeated active states do not dispatch again.
      if (state.isActive() && !session.navigating) {
        androidx.car.app.utils.ThreadUtils.checkMainThread();
        if (!nav.isNavigating) {
          // Without a registered callback the start is abandoned and the step returns null,
          // leaving session.navigating false so the next sync tries again.
          if (nav.navigationManagerCallback == null) {
            Logger.stateFailure("No callback has been set");
            return null;
          }
          nav.isNavigating = true;
          host.dispatch(
              "navigation",
              "navigationStarted",
              new a1.d_2(14));
        }
        session.navigating = true;
        // Clearing lastSummary makes sure a Trip is sent again after each start.
        session.lastSummary = null;
      } else if (!state.isActive() && session.navigating) {
        androidx.car.app.utils.ThreadUtils.checkMainThread();
        if (nav.isNavigating) {
          nav.isNavigating = false;
          host.dispatch(
              "navigation",
              "navigationEnded",
              new a1.d_2(13));
        }
        session.navigating = false;
        session.lastSummary = null;
      }
      if (!session.navigating) return done;
      long now0 = System.currentTimeMillis();
      // The key summarises the state at the current time; when it equals the last key, the Trip is
      // neither rebuilt nor sent.
      String key = NavTemplateFactory.buildStateKey(state, null, now0);
      if (key.equals(session.lastSummary)) return done;
      session.lastSummary = key;
      Trip.Builder bld =
          new Trip.Builder();
      Route route = state.route;
      StopState g = state.guidance;
      GuidanceState gs = state.state;
      Trip trip;
      // A full Trip is built only while guiding with a route, a stop state and a step index inside
      // the decision list; every other path sets only the builder flag, from gs == PREPARING.
      if (gs == GuidanceState.GUIDING && route != null) {
        ArrayList steps = (ArrayList) route.decisions;
        if (g != null) {
          int stepIdx = g.stepIndex;
          if (stepIdx >= 0 && stepIdx < steps.size()) {
            Localizer labels = new Localizer(state.language);
            TravelEstimate leg = NavTemplateFactory.buildTravelEstimate(state, now0, ctx);
            // Without a trip-level travel estimate, no steps or destination are added and the same
            // flag is set to true.
            if (leg == null) {
              bld.f = true;
              trip = bld.a();
            } else {
              double dist = g.distance;
              // A negative remaining distance is clamped to 0.
              if (dist < 0.0) dist = 0.0;
              // The time to the step uses a speed of at least 8 m/s: 400 m at a reported 5 m/s
              // gives 400 / 8 = 50 s, and at 20 m/s it gives 20 s.
              double etaSec = dist / Math.max(state.speedMps, 8.0);
              Step maneuver = NavTemplateFactory.createStep(ctx, route, stepIdx, labels, g.stepDetail);
              TravelEstimate.Builder est =
                  new TravelEstimate.Builder(
                      NavTemplateFactory.formatDistance(dist),
                      java.time.ZonedDateTime.ofInstant(
                          java.time.Instant.ofEpochMilli(
                              MathKt.roundToLong(etaSec * 1000) + now0),
                          NavTemplateFactory.localZone));
              // The remaining time passed on is etaSec rounded to whole seconds; the arrival time
              // above adds the same value, in milliseconds, to now0.
              long etaMs = MathKt.roundToLong(etaSec);
              if (etaMs < 0L && etaMs != -1L) {
                Logger.argumentFailure(
                    "Remaining time must be a "
                        + "larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
                return null;
              }
              est.b = etaMs;
              TravelEstimate leg2 =
                  new TravelEstimate(est);
              bld.b.add(maneuver);
              bld.d.add(leg2);
              String dest = state.destinationId;
              // A blank destination id falls back to the localized destination label.
              if (StringsKt.isBlank(dest)) {
                dest = labels.maneuverText(RouteSnapshot.DESTINATION, null);
              }
              Destination.Builder dbld =
                  new Destination.Builder();
              CarText nameText = CarText.create(dest);
              dbld.a = nameText;
              if (nameText == null || nameText.isEmpty()) {
                Logger.stateFailure("Both name and address cannot be null or empty");
                return null;
              }
              Destination destObj =
                  new Destination(dbld);
              // The per-step estimate goes with the maneuver, and the trip-level estimate from
              // buildTravelEstimate goes with the destination.
              bld.a.add(destObj);
              bld.c.add(leg);
              // The decision before the current step supplies the road text; at step 0 getOrNull
              // returns null and no road is set, and an empty joined name sets none either.
              DecisionType unit =
                  (DecisionType)
                      CollectionsKt.getOrNull(steps, stepIdx - 1);
              if (unit != null) {
                String road =
                    NavTemplateFactory.joinStreetNames(unit);
                if (road.length() > 0) {
                  bld.e = CarText.create(road);
                }
              }
              trip = bld.a();
            }
          } else {
            bld.f = gs == GuidanceState.PREPARING;
            trip = bld.a();
          }
        } else {
          bld.f = gs == GuidanceState.PREPARING;
          trip = bld.a();
        }
      } else {
        bld.f = gs == GuidanceState.PREPARING;
        trip = bld.a();
      }
      androidx.car.app.navigation.b_2 msg = null;
      // The Trip is dispatched only while the manager is marked as navigating; otherwise the step
      // returns null.
      androidx.car.app.utils.ThreadUtils.checkMainThread();
      if (!nav.isNavigating) {
        Logger.stateFailure("Navigation is not started");
        return null;
      }
      try {
        msg =
            new androidx.car.app.navigation.b_2(
                new androidx.car.app.serialization.Bundleable(trip));
      } catch (androidx.car.app.serialization.BundlerException e) {
        // A serialization failure is rethrown unchecked, so runSafely logs it.
        throw new IllegalArgumentException("Serialization failure", e);
      }
      host.dispatch("navigation", "updateTrip", msg);
          return done;
        }
      case 1:
        {
          CarContext ctx = session.getCarContext();
          HashSet<String> sent = session.sentAlerts;
          // When navigation is inactive, the sent set is cleared so the same alerts can be posted
          // again once navigation is active again.
          if (!state.isActive()) {
            sent.clear();
            return done;
          }
          ZoneId zone = NavTemplateFactory.localZone;
          Objects.requireNonNull(ctx);
          int level;
          // If the API level cannot be read it counts as 1, which is below the required 5, so no
          // alerts are posted.
          try {
            level = ctx.getCarAppApiLevel();
          } catch (Throwable t) {
            level = 1;
          }
          if (level < 5) return done;
          RouteSummary ev = state.routeSummary;
          if (ev == null) return done;
          FuelInfo warn = (FuelInfo) ev.fuel;
          String geo = (String) ev.routeKey;
          SunsetInfo suntimes = (SunsetInfo) ev.sunset;
          AlertHandler hub = new AlertHandler(session, 0);
          if (suntimes != null) {
            String msg = (String) suntimes.alert;
            // The key joins route key, alert kind and message, so each message is posted once per
            // route; HashSet.add returns false for a repeat.
            if (msg != null
                && sent.add(geo + "|sunset|" + msg)) {
              hub.invoke(
                  NavTemplateFactory.createAlert(
                      ctx,
                      2810,
                      msg,
                      R.drawable.wedding_car_sunset,
                      state.language,
                      suntimes.caution));
            }
          }
          if (warn != null) {
            String msg = (String) warn.alert;
            if (msg != null && sent.add(geo + "|fuel|" + msg)) {
              hub.invoke(
                  NavTemplateFactory.createAlert(
                      ctx,
                      2811,
                      msg,
                      R.drawable.wedding_car_fuel,
                      state.language,
                      warn.critical));
            }
          }
          return done;
        }
      case 2:
        {
          NavigationSession trip = session.tripController;
          if (trip == null) return null;
      // stopped is true only on the change from an active screen state to an inactive one.
      boolean stopped = trip.uiState.isActive() && !state.isActive();
      trip.uiState = state;
      java.time.ZoneId zone = NavTemplateFactory.localZone;
      String key = NavTemplateFactory.buildStateKey(state, trip.createOptions(), System.currentTimeMillis());
      // The screen is invalidated only when its state key differs from its last one.
      if (!key.equals(trip.lastSummary)) trip.invalidate();
      if (!stopped) return done;
      try {
        ScreenManager nav =
            trip.getCarContext().getCarService(ScreenManager.class);
        nav.getClass();
        // On a stop, any screens pushed above the root are popped, and errors here are ignored.
        if (nav.getStackSize() > 1) nav.popToRoot();
      } catch (Throwable ignored) {
      }
          return done;
        }
      default:
        {
          CarMapController map = session.mapController;
          // Without a map controller the step returns null and the map is not updated.
          if (map == null) return null;
      CarMapController.runMapAction("update", new SwitchTask(7, map, state));
          return done;
        }
    }
  }
}
