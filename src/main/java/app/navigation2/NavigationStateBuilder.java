/*
 * Turns each NavigationUpdate into an immutable NavigationState and keeps memory across calls in
 * its public fields: the route decoded for the current revision, and the last guidance built while
 * navigating together with its clock time and revision. build reads the status and the guidance
 * object, then reuses or redecodes the route through decodeRoute and PolylineDecoder. It then
 * chooses fresh, retained or no guidance, picks a displayed position and clamps speed. Because
 * each result depends on the fields left by earlier calls, results depend on the order in which
 * updates reach one builder.
 */
package app.navigation2;

import java.util.ArrayList;
import java.util.Set;

import app.codec.ConfigSupplier;
import app.codec2.JsonListParser;
import app.navigation.NavigationStatus;
import app.translate.Route;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import status.NavigationStatusCompanion;

/**
 * Builds a NavigationState from a NavigationUpdate: decodes the route, discards
 * non-finite or out-of-range values, and keeps the last guidance for up to 20
 * seconds while the status is preparing, locating or GPS lost on the same route
 * revision.
 */
public final class NavigationStateBuilder {
    /**
     * Also used as the bound on a location fix's ageMs.
     */
    private static final long staleUpdateMs = 20_000;
    /**
     * Statuses during which the last guidance may be reused; under any other status without fresh
     * guidance, no guidance is reported.
     */
    public static final Set<NavigationStatus> retainedStates = SetsKt.setOf(new NavigationStatus[]{
            NavigationStatus.PREPARING, NavigationStatus.LOCATING, NavigationStatus.GPS_LOST
    });

    /**
     * Invoked once per active build; its result is read as a Number in the same units as
     * guidanceTimestamp and staleUpdateMs.
     */
    public final ConfigSupplier clock;
    public Route routeCache;
    /**
     * Set only when a NAVIGATING update arrives and cleared only by an inactive update.
     * guidanceTimestamp and guidanceRouteId record when and for which revision it was built.
     */
    public StopState guidance;
    public long guidanceTimestamp;
    public String guidanceRouteId;

    public NavigationStateBuilder(ConfigSupplier clock) {
        this.clock = clock;
    }

    public final NavigationState build(NavigationUpdate update) {
        // Inactive updates clear stored guidance so that a later active update cannot fall back on
        // it, but routeCache is left as it is.
        if (!update.active) {
            guidance = null;
            return new NavigationState(
                    GuidanceState.IDLE,
                    NavigationStatus.ENDED,
                    update.language,
                    "",
                    null,
                    null,
                    false,
                    null,
                    0,
                    false,
                    false,
                    null
            );
        }

        JSONObject payload = update.payload;
        NavigationStatus status = NavigationStatusCompanion.of(payload);

        JSONObject guidancePayload = payload.optJSONObject("guidance");
        // routeId ends up empty both when the guidance object is missing and when it lacks
        // routeRevision, because optString returns an empty string for a missing key.
        String routeId = guidancePayload != null ? guidancePayload.optString("routeRevision") : null;
        if (routeId == null) routeId = "";

        JSONObject activeRoute = guidancePayload != null ? guidancePayload.optJSONObject("route") : null;
        // The route is redecoded when the cached revision differs or the incoming one is empty.
        // Example: with "r7" cached, an incoming "r7" reuses it and "r8" decodes afresh. A failed
        // decode leaves null, which compares unequal, so the next update retries.
        if (activeRoute == null) {
            routeCache = null;
        } else if (
                !Intrinsics.areEqual(routeCache != null ? (String) routeCache.revision : null, routeId)
                || routeId.length() == 0
        ) {
            routeCache = decodeRoute(activeRoute, routeId);
        }

        JSONArray unresolvedStops = guidancePayload != null
                ? guidancePayload.optJSONArray("unresolvedStopIds")
                : null;

        // True when any entry of the unresolved stop list is a string.
        boolean hasUnresolvedStops = false;
        if (unresolvedStops != null) {
            IntRange indices = RangesKt.until(0, unresolvedStops.length());
            IntIterator iterator = indices.iterator();

            while (iterator.hasNext()) {
                if (unresolvedStops.opt(iterator.nextInt()) instanceof String) {
                    hasUnresolvedStops = true;
                    break;
                }
            }
        }

        long now = ((Number) clock.invoke()).longValue();
        StopState nextGuidance;
        boolean rerouting;

        // A missing numeric key becomes NaN through optDouble, and a missing index becomes 0
        // through optInt. The new guidance is stored with the current time and revision for later
        // retention.
        if (status == NavigationStatus.NAVIGATING && guidancePayload != null) {
            nextGuidance = guidance = new StopState(
                    guidancePayload.optInt("nextManeuverIndex"),
                    guidancePayload.optDouble("metersToManeuver"),
                    guidancePayload.optDouble("remainingMeters"),
                    guidancePayload.optDouble("remainingSeconds"),
                    update.localizedInstruction
            );
            guidanceTimestamp = now;
            guidanceRouteId = routeId;
            rerouting = false;
        } else if (
                retainedStates.contains(status)
                && guidance != null
                && Intrinsics.areEqual(guidanceRouteId, routeId)
                && now - guidanceTimestamp <= staleUpdateMs
        ) {
            // Retention needs a retained status, stored guidance, the same revision and an age of
            // at most staleUpdateMs. Example: guidance stored at 1,000 is kept at 21,000 (age
            // 20,000) and dropped at 21,001.
            nextGuidance = guidance;
            rerouting = true;
        } else {
            // Stored guidance is left in place; a later call's revision and age checks decide
            // whether it returns.
            nextGuidance = null;
            rerouting = false;
        }

        // Any guidance, fresh or retained, means GUIDING. Otherwise ARRIVED maps to ARRIVED,
        // PREPARING or ENDED map to PREPARING, and every other status maps to WAITING.
        GuidanceState guidanceState = nextGuidance != null
                ? GuidanceState.GUIDING
                : status == NavigationStatus.ARRIVED
                        ? GuidanceState.ARRIVED
                        : status == NavigationStatus.PREPARING || status == NavigationStatus.ENDED
                                ? GuidanceState.PREPARING
                                : GuidanceState.WAITING;

        boolean hasReliableRoutePosition = payload.optBoolean("hasReliableRoutePosition");
        JSONObject routePosition = payload.optJSONObject("position");
        LocationFix freshFix = update.location;
        // A fix older than staleUpdateMs counts as absent for both position and speed.
        if (freshFix != null && freshFix.ageMs > staleUpdateMs) {
            freshFix = null;
        }

        GeoPosition displayedPosition;

        // The payload's route position is used only when it is flagged reliable and has both lat
        // and lon; otherwise the fresh fix is used.
        if (
                hasReliableRoutePosition
                && routePosition != null
                && routePosition.has("lat")
                && routePosition.has("lon")
        ) {
            double latitude = routePosition.optDouble("lat");
            double longitude = routePosition.optDouble("lon");
            double bearing = routePosition.optDouble("bearing");

            // The bearing is kept only if present and finite; a missing key reads as NaN, and NaN
            // or infinity fail the comparison with MAX_VALUE.
            displayedPosition = new GeoPosition(
                    latitude,
                    longitude,
                    routePosition.has("bearing") && Math.abs(bearing) <= Double.MAX_VALUE
                            ? bearing
                            : null
            );
        } else if (freshFix != null) {
            displayedPosition = new GeoPosition(
                    freshFix.latitude, freshFix.longitude, freshFix.bearing
            );
        } else {
            displayedPosition = null;
        }

        double speed;
        if (freshFix != null) {
            speed = freshFix.speedMps;
        } else {
            // With no usable fix, speed comes from the payload, defaulting to 0, and a NaN or
            // infinite value is also replaced by 0.
            speed = payload.optDouble("speedMps", 0);
            if (!(Math.abs(speed) <= Double.MAX_VALUE)) speed = 0;
        }

        double safeLatitude;

        // Applies to either source: a position is dropped if a coordinate is not finite or the
        // latitude lies beyond ±90 degrees.
        if (
                displayedPosition == null
                || !(Math.abs(safeLatitude = displayedPosition.latitude) <= Double.MAX_VALUE)
                || !(Math.abs(displayedPosition.longitude) <= Double.MAX_VALUE)
                || !(Math.abs(safeLatitude) <= 90)
        ) {
            displayedPosition = null;
        }

        // Speed is clamped into 0–100, so 130 becomes 100 and -3 becomes 0.
        return new NavigationState(
                guidanceState,
                status,
                update.language,
                update.destinationId,
                routeCache,
                nextGuidance,
                rerouting,
                displayedPosition,
                Math.max(0, Math.min(speed, 100)),
                update.muted,
                hasUnresolvedStops,
                update.routeSummary
        );
    }

    /**
     * Joins every leg's polyline into one point list and every maneuver into one decision list,
     * rebasing shape indices onto the joined list. A missing trip or legs, a null leg, an
     * undecodable shape, a bad maneuver index or any exception makes the whole route null.
     */
    private static Route decodeRoute(JSONObject activeRoute, String revision) {
        try {
            JSONObject trip = activeRoute.optJSONObject("trip");
            JSONArray legs = trip != null ? trip.optJSONArray("legs") : null;
            if (legs == null || legs.length() == 0) return null;

            ArrayList<Double> latitudes = new ArrayList<>();
            ArrayList<Double> longitudes = new ArrayList<>();
            ArrayList<DecisionType> decisions = new ArrayList<>();

            for (int legIndex = 0; legIndex < legs.length(); legIndex++) {
                JSONObject leg = legs.optJSONObject(legIndex);
                if (leg == null) return null;

                Pair segment = PolylineDecoder.decodePolyline(leg.optString("shape"));
                if (segment == null) return null;

                double[] segmentLatitudes = (double[]) segment.getFirst();
                double[] segmentLongitudes = (double[]) segment.getSecond();
                // Legs share their joining point, so later legs skip their first point.
                int shapeOffset = latitudes.isEmpty() ? 0 : latitudes.size() - 1;
                int shapeStart = latitudes.isEmpty() ? 0 : 1;

                for (int shapeIndex = shapeStart; shapeIndex < segmentLatitudes.length; shapeIndex++) {
                    latitudes.add(segmentLatitudes[shapeIndex]);
                    longitudes.add(segmentLongitudes[shapeIndex]);
                }

                JSONArray maneuvers = leg.optJSONArray("maneuvers");
                if (maneuvers == null) maneuvers = new JSONArray();

                for (int maneuverIndex = 0; maneuverIndex < maneuvers.length(); maneuverIndex++) {
                    JSONObject maneuver = maneuvers.optJSONObject(maneuverIndex);
                    if (maneuver == null) continue;

                    int startShapeIndex = maneuver.optInt("begin_shape_index", -1);
                    // The index is checked against this leg's own shape, and a missing key reads
                    // as -1 and fails. Example: a 5-point first leg gives the second leg an offset
                    // of 4, so index 3 lands at 7.
                    if (startShapeIndex < 0 || startShapeIndex >= segmentLatitudes.length) return null;

                    double lengthKilometers = maneuver.optDouble("length", 0);
                    Double safeLengthKilometers = lengthKilometers;
                    // Negative, NaN or infinite lengths are recorded as 0 metres; valid kilometres
                    // are scaled by 1,000, so 0.35 becomes 350.
                    if (!(Math.abs(lengthKilometers) <= Double.MAX_VALUE) || !(lengthKilometers >= 0)) {
                        safeLengthKilometers = null;
                    }

                    decisions.add(new DecisionType(
                            maneuver.optInt("type", 0),
                            StringsKt.trim((CharSequence) maneuver.optString("instruction")).toString(),
                            JsonListParser.parseStringArray(maneuver.optJSONArray("street_names")),
                            JsonListParser.parseStringArray(maneuver.optJSONArray("begin_street_names")),
                            JsonListParser.parseSign(maneuver.optJSONObject("sign")),
                            shapeOffset + startShapeIndex,
                            safeLengthKilometers != null ? safeLengthKilometers * 1_000 : 0,
                            maneuver.optInt("roundabout_exit_count", 0),
                            maneuver.has("bearing_before") ? maneuver.optInt("bearing_before") : null,
                            maneuver.has("bearing_after") ? maneuver.optInt("bearing_after") : null,
                            maneuver.optBoolean("rough")
                    ));
                }
            }

            // At least two joined points and one decision are required; otherwise the route is
            // null.
            return latitudes.size() >= 2 && !decisions.isEmpty()
                    ? new Route(
                            revision,
                            CollectionsKt.toDoubleArray(latitudes),
                            CollectionsKt.toDoubleArray(longitudes),
                            decisions
                    )
                    : null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
