/*
 * Turns the live navigation session, its last location and the stored route config into a
 * NavigationState by way of NavigationStateBuilder. buildTemplate reads the shared cached session
 * on each call. With no active session it returns an inactive update carrying the device language.
 * Otherwise it packs the state JSON, a location fix, the mute flag, the revision and a parsed
 * route summary. The parser keeps only version 1 configs that hold sunset or fuel data, and it
 * cuts most texts to fixed lengths.
 */
package app.navigation2;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;

import app.codec.ConfigSupplier;
import app.navigation.LanguageResolver;
import app.navigation.NavigationBridge;
import app.navigation.NavigationConfigHolder;

import fuel.FuelInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import route.RouteSummary;
import sunset.SunsetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NavigationSnapshotBuilder {
  public final Context context;
  public final NavigationStateBuilder templateRenderer;

  public NavigationSnapshotBuilder(Context context) {
    this.context = context;
    this.templateRenderer = new NavigationStateBuilder(new ConfigSupplier(6));
  }

  public final NavigationState buildTemplate() {
    app.navigation.NavigationSession session = NavigationBridge.cachedInstance;
    Handler mainHandler = LanguageResolver.mainHandler;
    String language = LanguageResolver.resolveLanguage(this.context);

    // With no session or an inactive one, the update carries empty JSON, no fix, an empty revision
    // and no route summary. Only the resolved device language comes from live data.
    if (session == null || !session.active) {
      return templateRenderer.build(new NavigationUpdate(false, new JSONObject(), null, language, "", false, null, null));
    }

    JSONObject state = session.stateJson;
    JSONObject guidance = state.optJSONObject("guidance");
    String localizedInstruction = null;

    // A localized instruction is computed only for Spanish. Other languages pass null.
    if (Intrinsics.areEqual(session.language, "es") && guidance != null) {
      localizedInstruction = session.guidance.nextManeuverText(guidance);
    }

    Location location = session.lastLocation;
    LocationFix fix = null;
    if (location != null) {
      // The age comes from the monotonic elapsed-realtime clock, converted from nanoseconds to
      // milliseconds and clamped at zero. A fix taken 1.5 s ago gives 1500.
      long ageMillis = Math.max(0L, (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1_000_000L);
      // A missing, NaN or infinite speed becomes 0. Valid speeds are clamped to 0..100 m/s, so 120
      // m/s is stored as 100.
      double speedMetersPerSecond = location.hasSpeed() && !Float.isNaN(location.getSpeed()) && !Float.isInfinite(location.getSpeed())
          ? RangesKt.coerceIn((double) location.getSpeed(), 0.0d, 100.0d)
          : 0.0d;
      // The bearing is only trusted while moving.
      Double heading = location.hasBearing() && speedMetersPerSecond >= 2.0d
          ? Double.valueOf(location.getBearing())
          : null;
      fix = new LocationFix(location.getLatitude(), location.getLongitude(), speedMetersPerSecond, heading, ageMillis);
    }

    RouteSummary routeSummary = buildRouteSummary(NavigationConfigHolder.config);
    return templateRenderer.build(new NavigationUpdate(true, state, fix, session.language, session.lastRevision, session.guidance.muted, localizedInstruction, routeSummary));
  }

  private RouteSummary buildRouteSummary(JSONObject json) {
    if (json == null) return null;

    try {
      // Any version other than 1 is ignored, including a missing one, which optInt reads as 0.
      if (json.optInt("version") != 1) return null;

      JSONObject sunsetJson = json.optJSONObject("sunset");
      SunsetInfo sunset = null;
      if (sunsetJson != null) {
        String shortText = StringsKt.trim((CharSequence) sunsetJson.optString("short")).toString();
        // Sunset data counts only when its short text is not blank. The local time is cut to 8
        // characters, the text to 200 and the short text to 40.
        if (shortText.length() > 0) {
          sunset = new SunsetInfo(
              StringsKt.take(sunsetJson.optString("localTime"), 8),
              StringsKt.take(StringsKt.trim((CharSequence) sunsetJson.optString("text")).toString(), 200),
              StringsKt.take(shortText, 40),
              sunsetJson.optBoolean("caution"),
              toOptionalBoundedText(sunsetJson, 200));
        }
      }

      JSONObject fuelJson = json.optJSONObject("fuel");
      FuelInfo fuel = null;
      if (fuelJson != null) {
        JSONArray stopsJson = fuelJson.optJSONArray("stops");
        List stops;
        if (stopsJson == null) {
          stops = CollectionsKt.emptyList();
        } else {
          // At most 10 stops, each with finite, valid coordinates.
          List<FuelStop> parsedStops = new ArrayList<>();
          // Only the first 10 array entries are examined, so later entries do not take the place
          // of skipped ones.
          int count = Math.min(stopsJson.length(), 10);
          for (int index = 0; index < count; index++) {
            JSONObject stop = stopsJson.optJSONObject(index);
            if (stop == null) continue;

            double latitude = stop.optDouble("lat");
            double longitude = stop.optDouble("lon");
            double distanceKm = stop.optDouble("kmAhead");
            // optDouble yields NaN for missing or non-numeric values, and NaN or infinity fails
            // the abs <= MAX_VALUE test. Such stops are skipped, as are latitudes beyond ±90 and
            // longitudes beyond ±180.
            if (!(Math.abs(latitude) <= Double.MAX_VALUE)
                || !(Math.abs(longitude) <= Double.MAX_VALUE)
                || Math.abs(latitude) > 90) continue;
            if (Math.abs(longitude) > 180) continue;

            parsedStops.add(new FuelStop(
                StringsKt.take(StringsKt.trim((CharSequence) stop.optString("name")).toString(), 80),
                latitude,
                longitude,
                Math.abs(distanceKm) <= Double.MAX_VALUE ? distanceKm : -1d,
                stop.optBoolean("unreliable")));
          }
          stops = parsedStops;
        }

        String shortText = StringsKt.trim((CharSequence) fuelJson.optString("short")).toString();
        if (shortText.length() > 0 || !stops.isEmpty()) {
          fuel = new FuelInfo();
          fuel.text = StringsKt.take(StringsKt.trim((CharSequence) fuelJson.optString("text")).toString(), 200);
          fuel.shortText = StringsKt.take(shortText, 40);
          fuel.critical = fuelJson.optBoolean("critical");
          fuel.alert = toOptionalBoundedText(fuelJson, 200);
          fuel.stops = stops;
        }
      }

      RouteSummary summary = new RouteSummary(Objects.requireNonNull(json.optString("routeKey")), Objects.requireNonNull(json.optString("language")), sunset, fuel);
      // Returns null rather than an empty summary when neither part is present. Any exception
      // during parsing also yields null.
      if (sunset == null && fuel == null) return null;
      return summary;
    } catch (Exception e) {
      return null;
    }
  }

  private static String toOptionalBoundedText(JSONObject source, int maxLength) {
    String trimmed = StringsKt.trim((CharSequence) source.optString("alert")).toString();
    // Returns null when alert is absent, JSON null or blank after trimming; otherwise it returns
    // the trimmed text cut to maxLength. The key read is always alert, whatever source is passed.
    if (!source.has("alert") || source.isNull("alert") || trimmed.length() <= 0) return null;
    return StringsKt.take(trimmed, maxLength);
  }
}
