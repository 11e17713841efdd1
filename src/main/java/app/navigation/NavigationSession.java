/*
 * Keeps one navigation session's tracking and guidance state, and turns the latest state JSON into
 * spoken cues, a notification line, listener updates and a car status post. start checks window
 * focus, permissions and the config, then resets the voice and counters, bumps sessionSeq and
 * submits the start request through NavigationBridge. stop tears down the location service, the
 * voice and the route cache, and bumps sessionSeq again. start, stop and any other state change
 * call refreshState, which derives a STOP, GUIDE or KEEP decision from stateJson and drives
 * NavigationVoice from it. sendTrackingUpdate keeps at most one tracking request in flight,
 * guarded by updateInFlight.
 */
package app.navigation;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import com.zalvaren.navigation.NavigationLocationService;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.async.TaskRunner;
import app.bridge.RepeatingTask;
import callbacks.NoOpCallback;
import app.codec2.DistanceFormatter;
import app.route.NavigationRoute;
import status.NavigationStatusCompanion;
import app.camera.quirk.SwitchTask;
import app.camera.quirk.TaskDispatcher;
import common.NavigationListener;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class NavigationSession {
    public final Context appContext;
    public final NavigationVoice guidance;
    public final Handler handler;
    public final RepeatingTask timeoutTask;
    public NavigationLocationService locationService;
    /**
     * Held weakly so the session does not keep a finished activity alive; stop clears the
     * reference once its window is handled.
     */
    public WeakReference activityRef;
    public boolean active;
    /**
     * Set by sendTrackingUpdate before submitting, and checked there so a second update is not
     * sent while one is outstanding.
     */
    public boolean updateInFlight;
    /**
     * Incremented by both start and stop; the value at submit time is handed to each continuation,
     * so replies from an earlier session carry an older number.
     */
    public long sessionSeq;
    /**
     * Both fix counters are reset to zero by start and are only reported through
     * toDiagnosticsJson.
     */
    public long receivedFixes;
    public long processedFixes;
    public String sessionId;
    /**
     * Replaced as a whole by start and stop, never edited in place; it begins as an ended state so
     * refreshState takes the STOP branch before any session runs.
     */
    public JSONObject stateJson;
    /**
     * Holds at most one fix; sendTrackingUpdate takes it and clears it in the same step.
     */
    public JSONObject pendingFix;
    public Location lastLocation;
    public NavigationListener listener;
    /**
     * Display language for generated text. It defaults to "de", and start sets it to "es", "en" or
     * "de".
     */
    public String language;
    public boolean englishLanguage;
    /**
     * Consumed once by start: it survives only when it is "es" and the config language starts with
     * "en"; otherwise it is dropped.
     */
    public String pendingLanguage;
    public String lastRevision;

    /**
     * JSONObject.put declares a checked JSONException, so the body is wrapped and rethrown
     * unchanged through rethrow.
     */
    public NavigationSession(Context appContext) {
        try {
            this.appContext = appContext;
            this.guidance = new NavigationVoice(appContext);
            this.handler = NavigationBridge.mainHandler;
            this.activityRef = new WeakReference<>(null);
            this.stateJson = new JSONObject().put("state", "ended").put("guidanceActive", false);
            this.language = "de";
            this.lastRevision = "";
            this.timeoutTask = new RepeatingTask(5, this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null unless the status is NAVIGATING and guidance.route.trip.legs exists with a
     * maneuver at nextManeuverIndex. Otherwise it builds "<prefix> <distance> · <instruction>"
     * and, when known, " — <remaining distance> · <remaining time>".
     */
    public final String describeNextManeuver() {
        JSONObject object;
        JSONArray legs;
        String duration = null;
        if (NavigationStatusCompanion.of(this.stateJson) == NavigationStatus.NAVIGATING && (object = this.stateJson.optJSONObject("guidance")) != null) {
            int maneuverIndex = object.optInt("nextManeuverIndex", -1);
            JSONObject route = object.optJSONObject("route");
            if (route != null) {
                JSONObject trip = route.optJSONObject("trip");
                if (trip != null && (legs = trip.optJSONArray("legs")) != null) {
                    // Maneuvers from all legs go into one list in leg order, so the index counts
                    // across legs. Example: legs holding 3 and 2 maneuvers with index 4 select the
                    // second maneuver of the second leg.
                    ArrayList flattened = new ArrayList();
                    int length = legs.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject leg = legs.optJSONObject(i);
                        JSONArray maneuvers;
                        if (leg != null && (maneuvers = leg.optJSONArray("maneuvers")) != null) {
                            int length2 = maneuvers.length();
                            for (int i2 = 0; i2 < length2; i2++) {
                                JSONObject maneuver = maneuvers.optJSONObject(i2);
                                if (maneuver != null) {
                                    flattened.add(maneuver);
                                }
                            }
                        }
                    }
                    // A missing index defaults to -1, and getOrNull returns null for it as it does
                    // for any index past the end, so no text is produced.
                    JSONObject nextManeuver = (JSONObject) CollectionsKt.getOrNull(flattened, maneuverIndex);
                    if (nextManeuver != null) {
                        ArrayList parts = new ArrayList();
                        double metersToManeuver = object.optDouble("metersToManeuver", Double.NaN);
                        // Only Spanish asks the voice for generated maneuver text; a null result,
                        // and every other language, uses the route's own instruction string.
                        String instruction = Intrinsics.areEqual(this.language, "es") ? this.guidance.nextManeuverText(object) : null;
                        if (instruction == null) {
                            instruction = nextManeuver.optString("instruction");
                        }
                        String prefix = Intrinsics.areEqual(this.language, "es") ? "En" : "In";
                        StringBuilder sb = new StringBuilder();
                        // When metersToManeuver is missing, the distance prefix and its separator
                        // are left out, and the text starts with the instruction.
                        sb.append(Double.isNaN(metersToManeuver) ? "" : prefix + " " + DistanceFormatter.format(metersToManeuver, this.language) + " · ");
                        sb.append(instruction);
                        parts.add(sb.toString());
                        double remainingMeters = object.optDouble("remainingMeters", Double.NaN);
                        double remainingSeconds = object.optDouble("remainingSeconds", Double.NaN);
                        String remainingDistance = Double.isNaN(remainingMeters) ? null : DistanceFormatter.format(remainingMeters, this.language);
                        if (!Double.isNaN(remainingSeconds)) {
                            String lang = this.language;
                            // Infinite and negative times fall through to "–"; NaN never reaches
                            // here, so no time part is shown at all in that case.
                            if (Math.abs(remainingSeconds) <= Double.MAX_VALUE && !(remainingSeconds < 0.0)) {
                                // Minutes are rounded up. Example: 3901 s gives 65.02, which ceils
                                // to 66, so hours = 1 and minutes = 6; that reads "1 Std. 6 Min."
                                // in German and "1 h 6 min" otherwise, with non-breaking spaces.
                                int totalMinutes = (int) Math.ceil(remainingSeconds / 60);
                                // Zero seconds gives 0 minutes and shows "–". Any positive total
                                // has hours or minutes above zero, so the join below is never
                                // empty.
                                if (totalMinutes > 0) {
                                    int hours = totalMinutes / 60;
                                    int minutes = totalMinutes % 60;
                                    String hoursText;
                                    if (hours > 0) {
                                        double hoursValue = hours;
                                        // Only "en" gets English number formatting; "es" and "de"
                                        // both use German grouping for the hour count.
                                        NumberFormat numberFormat = NumberFormat.getNumberInstance(lang.equals("en") ? Locale.ENGLISH : Locale.GERMAN);
                                        numberFormat.setGroupingUsed(true);
                                        numberFormat.setMinimumFractionDigits(0);
                                        numberFormat.setMaximumFractionDigits(0);
                                        String formatted = numberFormat.format(hoursValue);
                                        hoursText = formatted + "\u00a0" + (lang.equals("de") ? "Std." : "h");
                                    } else {
                                        hoursText = null;
                                    }
                                    // Zero leftover minutes are omitted. Example: exactly 3600 s
                                    // gives only "1 Std.".
                                    if (minutes > 0) {
                                        duration = minutes + "\u00a0" + (lang.equals("de") ? "Min." : "min");
                                    }
                                    duration = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{hoursText, duration}), " ", "", "", -1, "...", null);
                                } else {
                                    duration = "–";
                                }
                            } else {
                                duration = "–";
                            }
                        }
                        // Distance and time are joined with " · ", and the whole part is left out
                        // when both are unknown.
                        List remaining = CollectionsKt.listOfNotNull(new String[]{remainingDistance, duration});
                        if (!remaining.isEmpty()) {
                            parts.add(CollectionsKt.joinToString(remaining, " · ", "", "", -1, "...", null));
                        }
                        return CollectionsKt.joinToString(parts, " — ", "", "", -1, "...", null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reports coarse or fine access as "granted". "precise" reflects fine access only, and
     * "servicesEnabled" checks the GPS provider alone, not network location.
     */
    public final Map getPermissionState() {
        Context context = this.appContext;
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        boolean coarseGranted = context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
        return MapsKt.mapOf(new Pair[]{new Pair("authorization", (hasFinePermission() || coarseGranted) ? "granted" : "not_granted"), new Pair("precise", Boolean.valueOf(hasFinePermission())), new Pair("servicesEnabled", Boolean.valueOf(locationManager.isProviderEnabled("gps"))), new Pair("notificationsEnabled", Boolean.valueOf(((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled()))});
    }

    public final boolean hasFinePermission() {
        // The permission check returns 0 when the permission is granted.
        return this.appContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Called after every change to stateJson. It syncs the route-revision cache, runs the voice
     * decision, then refreshes the notification, the listener and the car bridge in that order.
     */
    public final void refreshState() {
        JSONObject jSONObjectOptJSONObject = this.stateJson.optJSONObject("guidance");
        String strOptString = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("routeRevision") : null;
        // A changed non-empty revision replaces the cached revision; the cached route is dropped
        // only when an earlier revision existed and differs.
        if (strOptString != null && strOptString.length() != 0) {
            String str = RouteStore.routeRevision;
            RouteStore.routeRevision = strOptString;
            if (str != null && !str.equals(strOptString)) {
                RouteStore.setRoute(null);
            }
        }
        NavigationVoice navigationVoice = this.guidance;
        JSONObject stateJson = this.stateJson;
        NavigationState navigationState = navigationVoice.playbackGate;
        AbstractCollection requestedKeys = navigationVoice.requestedKeys;
        String strOptString2 = stateJson.optString("state");
        boolean zOptBoolean = stateJson.optBoolean("guidanceActive");
        boolean zOptBoolean2 = stateJson.optBoolean("hasReliableRoutePosition");
        // "ended" and "paused" stop the voice. Only "following" with both guidanceActive and
        // hasReliableRoutePosition true guides. Any other state, such as "preparing", keeps
        // current playback untouched.
        DecisionType action = (!Intrinsics.areEqual(strOptString2, "ended") && !Intrinsics.areEqual(strOptString2, "paused"))
                ? (zOptBoolean && zOptBoolean2 && Intrinsics.areEqual(strOptString2, "following") ? DecisionType.GUIDE : DecisionType.KEEP)
                : DecisionType.STOP;
        switch (action) {
            case STOP:
                // Playback is stopped here only while preloadNeural is false, which stop sets;
                // during a running session start has set it to true.
                if (!navigationVoice.preloadNeural) {
                    navigationVoice.stopPlayback();
                }
                break;
            case GUIDE: {
                JSONObject guidanceJson = stateJson.optJSONObject("guidance");
                if (guidanceJson == null) {
                    break;
                }
                NavigationRoute route = navigationVoice.navigationRoute;
                // Route cues are used when a route is loaded, unless the route is Spanish and the
                // Spanish voice is reported missing; in that case guidance falls through to the
                // server announcements.
                boolean useRouteCues = route != null && (!((String) route.language).equals("es") || !navigationVoice.isSpanishMissing());
                if (route != null) {
                    ArrayList cues = (ArrayList) route.cues;
                    String arrivalText = (String) route.arrivalText;
                    String revision = (String) route.revision;
                    // Cues are only trusted when the guidance revision equals the loaded route's
                    // revision; otherwise the announcement path after this block runs instead.
                    if (useRouteCues && Intrinsics.areEqual(guidanceJson.optString("routeRevision"), revision)) {
                        double speed = stateJson.optDouble("speedMps", 0.0);
                        HashSet spokenCues = navigationVoice.seenRouteKeys;
                        JSONObject announcement = guidanceJson.optJSONObject("announcement");
                        String announcementId = announcement != null ? announcement.optString("id") : null;
                        if (announcementId == null) {
                            announcementId = "";
                        }
                        Object indexValue = guidanceJson.opt("nextManeuverIndex");
                        Number maneuverIndex = indexValue instanceof Number ? (Number) indexValue : null;
                        Object distanceValue = guidanceJson.opt("metersToManeuver");
                        Number distanceNumber = distanceValue instanceof Number ? (Number) distanceValue : null;
                        Double meters = distanceNumber != null ? Double.valueOf(distanceNumber.doubleValue()) : null;
                        // A maneuver counts only with an index and a finite, non-negative
                        // distance; NaN, infinite or negative distances disable cue selection and
                        // the preload below.
                        boolean hasManeuver = maneuverIndex != null && meters != null && Math.abs(meters.doubleValue()) <= Double.MAX_VALUE && meters >= 0.0;
                        String speech;
                        // Arrival text is spoken once per announcement id, because add returns
                        // false when the id has already been recorded.
                        if (announcementId.endsWith(":arrival") && spokenCues.add(announcementId)) {
                            speech = arrivalText;
                        } else if (!hasManeuver) {
                            speech = null;
                        } else {
                            int index = maneuverIndex.intValue();
                            double distance = meters;
                            // While a neural voice exists but is not ready yet, cues 300 m or more
                            // away are held back; closer ones are still spoken.
                            boolean neuralPending = navigationVoice.findNeuralVoice(navigationVoice.language) != null && !navigationVoice.isNeuralReady();
                            if (neuralPending && distance >= 300.0) {
                                speech = null;
                            } else {
                                // The gate is one-shot: the first guided pass after it is enabled
                                // clears it, so later passes take the plain nextAnnouncement
                                // branch.
                                navigationState.label = null;
                                if (navigationState.enabled) {
                                    navigationState.enabled = false;
                                    String next = route.nextAnnouncement(index, distance, speed, spokenCues);
                                    if (next != null) {
                                        speech = next;
                                    } else if (distance > 5000.0) {
                                        speech = null;
                                    } else {
                                        double cueSpeed = Math.abs(speed) <= Double.MAX_VALUE && speed > 0.0 ? speed : 0.0;
                                        ArrayList candidates = new ArrayList();
                                        int cueCount = cues.size();
                                        for (int c = 0; c < cueCount; c++) {
                                            RouteCue cue = (RouteCue) cues.get(c);
                                            // Candidates are unspoken cues for this maneuver whose
                                            // minimum distance has been reached and whose text
                                            // contains the {distance} placeholder.
                                            if (cue.maneuverIndex == index && !spokenCues.contains(revision + ":" + cue.id)
                                                    && distance >= cue.minDistance && StringsKt.contains(cue.text, "{distance}", false)) {
                                                candidates.add(cue);
                                            }
                                        }
                                        // pick the candidate with the largest trigger distance (first one wins ties)
                                        Iterator iterator = candidates.iterator();
                                        RouteCue best = null;
                                        if (iterator.hasNext()) {
                                            best = (RouteCue) iterator.next();
                                            if (iterator.hasNext()) {
                                                // Trigger distances depend on speed, so every
                                                // comparison uses the same cleaned cueSpeed value.
                                                double bestDistance = best.triggerDistance(cueSpeed);
                                                do {
                                                    RouteCue cue = (RouteCue) iterator.next();
                                                    double cueDistance = cue.triggerDistance(cueSpeed);
                                                    if (Double.compare(bestDistance, cueDistance) < 0) {
                                                        best = cue;
                                                        bestDistance = cueDistance;
                                                    }
                                                } while (iterator.hasNext());
                                            }
                                        }
                                        if (best != null) {
                                            // cues already covered by this one are marked as spoken
                                            ArrayList covered = new ArrayList();
                                            for (int c = 0; c < cueCount; c++) {
                                                RouteCue cue = (RouteCue) cues.get(c);
                                                // Every cue for this maneuver that triggers at least
                                                // as far out as the chosen one is recorded as
                                                // spoken. Example: triggers of 800, 400 and 150 m
                                                // pick 800, so only the 800 m cue is recorded and
                                                // the nearer ones can still fire later.
                                                if (cue.maneuverIndex == index && cue.triggerDistance(cueSpeed) >= best.triggerDistance(cueSpeed)) {
                                                    covered.add(cue);
                                                }
                                            }
                                            int coveredCount = covered.size();
                                            for (int c = 0; c < coveredCount; c++) {
                                                spokenCues.add(revision + ":" + ((RouteCue) covered.get(c)).id);
                                            }
                                            // The spoken distance is the current distance to the
                                            // maneuver, formatted by the route, not the cue's
                                            // trigger distance.
                                            speech = StringsKt.replace(best.text, "{distance}", route.formatDistance(distance), false);
                                        } else {
                                            speech = null;
                                        }
                                    }
                                } else {
                                    speech = route.nextAnnouncement(index, distance, speed, spokenCues);
                                }
                            }
                        }
                        // Null or empty speech does nothing; while muted, any active playback is
                        // stopped instead of speaking.
                        if (speech != null && speech.length() != 0) {
                            if (navigationVoice.muted) {
                                navigationVoice.stopPlayback();
                            } else {
                                navigationVoice.speakText(speech, navigationVoice.language, maneuverIndex != null ? Integer.valueOf(maneuverIndex.intValue()) : null);
                            }
                        }
                        // Collects the phrases likely to be needed next and queues neural
                        // synthesis for those the clip cache does not already hold.
                        NeuralVoiceConfig voice = navigationVoice.findNeuralVoice(navigationVoice.language);
                        if (!navigationVoice.muted && voice != null && hasManeuver) {
                            ClipBinding cache = (ClipBinding) ((Map) navigationVoice.clipVoices).get(navigationVoice.language);
                            int index = maneuverIndex.intValue();
                            double distance = meters;
                            // NaN, infinite, zero or negative speeds are treated as 0 for all
                            // trigger computations below.
                            if (!(Math.abs(speed) <= Double.MAX_VALUE) || !(speed > 0.0)) {
                                speed = 0.0;
                            }
                            ArrayList upcoming = new ArrayList();
                            int cueCount = cues.size();
                            for (int c = 0; c < cueCount; c++) {
                                RouteCue cue = (RouteCue) cues.get(c);
                                // Unlike the catch-up search, this one also keeps cues without a
                                // {distance} placeholder.
                                if (cue.maneuverIndex == index && !spokenCues.contains(revision + ":" + cue.id) && distance >= cue.minDistance) {
                                    upcoming.add(cue);
                                }
                            }
                            ArrayList inRange = new ArrayList();
                            int upcomingCount = upcoming.size();
                            for (int c = 0; c < upcomingCount; c++) {
                                RouteCue cue = (RouteCue) upcoming.get(c);
                                // Cues whose trigger distance has already been reached are due
                                // now; the ones not yet reached are collected further down as
                                // ahead.
                                if (distance <= cue.triggerDistance(speed)) {
                                    inRange.add(cue);
                                }
                            }
                            // the in-range cue with the smallest trigger distance (first one wins ties)
                            Iterator iterator = inRange.iterator();
                            RouteCue nearest = null;
                            if (iterator.hasNext()) {
                                nearest = (RouteCue) iterator.next();
                                if (iterator.hasNext()) {
                                    double nearestDistance = nearest.triggerDistance(speed);
                                    do {
                                        RouteCue cue = (RouteCue) iterator.next();
                                        double cueDistance = cue.triggerDistance(speed);
                                        if (Double.compare(nearestDistance, cueDistance) > 0) {
                                            nearestDistance = cueDistance;
                                            nearest = cue;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            ArrayList ahead = new ArrayList();
                            for (int c = 0; c < upcomingCount; c++) {
                                RouteCue cue = (RouteCue) upcoming.get(c);
                                if (distance > cue.triggerDistance(speed)) {
                                    ahead.add(cue);
                                }
                            }
                            List sortedAhead = CollectionsKt.sortedWith(ahead, new DistanceComparator(speed));
                            // The order is the nearest in-range cue first, then cues not yet in
                            // range, sorted by DistanceComparator at the current speed.
                            List ordered = CollectionsKt.plus(CollectionsKt.listOfNotNull(nearest), sortedAhead);
                            ArrayList phrases = new ArrayList(CollectionsKt.collectionSizeOrDefault(ordered, 10));
                            int orderedCount = ordered.size();
                            for (int c = 0; c < orderedCount; c++) {
                                RouteCue cue = (RouteCue) ordered.get(c);
                                // Predicts the distance the cue will announce, one second of
                                // travel past its trigger point. Example: distance 600, trigger
                                // 400 and speed 15 give min(600, 400) - 15 = 385. The result never
                                // goes below 0, and at least 1 m is subtracted.
                                double spokenDistance = Math.max(0.0, Math.min(distance, cue.triggerDistance(speed)) - Math.max(1.0, speed));
                                phrases.add(StringsKt.replace(cue.text, "{distance}", route.formatDistance(spokenDistance), false));
                            }
                            // toMutableSet keeps first-seen order while removing duplicate
                            // phrases. The two leading phrases are kept, then the arrival text is
                            // added when it is non-empty.
                            List wanted = CollectionsKt.plus(CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toMutableSet(phrases)), 2),
                                    CollectionsKt.listOfNotNull(arrivalText.length() > 0 ? arrivalText : null));
                            ArrayList missing = new ArrayList();
                            int wantedCount = wanted.size();
                            for (int c = 0; c < wantedCount; c++) {
                                String phrase = (String) wanted.get(c);
                                // Phrases the cached clip track already has keys for are skipped;
                                // with no cache, every wanted phrase counts as missing.
                                if (cache != null && cache.track.keysFor(phrase) != null) {
                                    continue;
                                }
                                missing.add(phrase);
                            }
                            // A new preload is queued only when the missing list differs from the
                            // last one, so repeated refreshes with unchanged guidance do not queue
                            // it again; at most four texts are sent.
                            if (!missing.equals(navigationVoice.lastConfig)) {
                                navigationVoice.lastConfig = missing;
                                NeuralVoiceEngine preloader = navigationVoice.neuralController;
                                preloader.pendingTexts.set(CollectionsKt.take(missing, 4));
                                preloader.executor.execute(new TtsTask(preloader, voice, 1));
                            }
                        }
                        // Leaving the switch here skips the server-announcement path below for
                        // this refresh.
                        break;
                    }
                }
                String routeRevision = guidanceJson.optString("routeRevision");
                if (routeRevision.length() <= 0) {
                    routeRevision = null;
                }
                // Counts as changed only when a route is loaded; an empty guidance revision
                // becomes null, which also counts as changed.
                boolean revisionChanged = route != null && !((String) route.revision).equals(routeRevision);
                // Seconds since boot, which keeps the hold-off timing independent of wall-clock
                // changes.
                double now = SystemClock.elapsedRealtime() / 1000.0;
                if (navigationState.enabled && revisionChanged && routeRevision != null) {
                    if (!Intrinsics.areEqual(navigationState.label, routeRevision)) {
                        // label records the pending revision and value the time it was first seen.
                        // Example: first seen at t = 100.0, announcements wait until t is at least
                        // 105.0.
                        navigationState.label = routeRevision;
                        navigationState.value = now;
                    }
                    // hold off for up to 5 s while the route revision differs
                    if (now - navigationState.value < 5.0) {
                        // This break leaves only the switch, so the notification, listener and car
                        // updates below still run while announcements wait.
                        break;
                    }
                    // Once the wait expires, the gate is closed so later refreshes do not wait
                    // again.
                    navigationState.enabled = false;
                    navigationState.label = null;
                }
                // Server announcements are held back while a neural voice exists but is not ready
                // yet.
                if (navigationVoice.findNeuralVoice(navigationVoice.language) == null || navigationVoice.isNeuralReady()) {
                    JSONObject announcement = guidanceJson.optJSONObject("announcement");
                    if (announcement != null) {
                        String announcementId = announcement.optString("id");
                        String announcementText = announcement.optString("text");
                        // An announcement must have an id of 1 to 256 characters and text of 1 to
                        // 1000 characters. The id must also be new to requestedKeys, so each one
                        // is spoken at most once.
                        if (announcementId.length() != 0 && announcementId.length() <= 256
                                && announcementText.length() != 0 && announcementText.length() <= 1000 && requestedKeys.add(announcementId)) {
                            // keep at most 128 announcement ids, dropping the oldest
                            if (requestedKeys.size() > 128) {
                                Iterator iterator = requestedKeys.iterator();
                                iterator.next();
                                iterator.remove();
                            }
                            if (navigationVoice.muted) {
                                navigationVoice.stopPlayback();
                            } else {
                                // Server announcement text is spoken with the English voice when
                                // the session voice is Spanish; any other language is passed
                                // through as is.
                                navigationVoice.speakText(announcementText, Intrinsics.areEqual(navigationVoice.language, "es") ? "en" : navigationVoice.language, null);
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        NavigationLocationService service = this.locationService;
        if (service != null) {
            // The notification text is built from the session that NavigationBridge returns for
            // the service, combining its status with describeNextManeuver, which may yield "null".
            NavigationSession navigationSessionInstance = NavigationBridge.getInstance(service);
            NavigationStatus status = NavigationStatusCompanion.of(navigationSessionInstance.stateJson);
            String statusText = status + "|" + NavigationBridge.getInstance(service).describeNextManeuver();
            // The notification is only re-posted while the service is started and the combined
            // text has changed, so unchanged refreshes post nothing.
            if (service.serviceStarted && !Intrinsics.areEqual(service.shownStatus, statusText)) {
                service.shownStatus = statusText;
                Object systemService = service.getSystemService("notification");
                ((NotificationManager) systemService).notify(2800, service.buildNotification());
            }
        }
        NavigationListener navigationListener = this.listener;
        if (navigationListener != null) {
            // The listener gets the same JSON string that toDiagnosticsJson builds, including the
            // fix counters and last fix.
            navigationListener.onStateChanged(toDiagnosticsJson());
        }
        Handler carHandler = LanguageResolver.mainHandler;
        try {
            // A language change is pushed to the car side only while a session is active, and only
            // when it differs from the language recorded there.
            if (this.active) {
                String str3 = this.language;
                if (!Intrinsics.areEqual(str3, LanguageResolver.languageOverride)) {
                    LanguageResolver.languageOverride = str3;
                    Context context = this.appContext;
                    carHandler.post(new TaskRunner(19, context, str3));
                }
            }
            // At most one status post is queued at a time. It is not posted again until syncQueued is
            // cleared.
            if (LanguageResolver.starter == null || LanguageResolver.syncQueued) {
                return;
            }
            LanguageResolver.syncQueued = true;
            carHandler.post(LanguageResolver.carStatusPush);
        } catch (Throwable th) {
            Log.w("WeddingCar", "Car bridge failed", th);
        }
    }

    public final void sendTrackingUpdate() {
        try {
            String str = this.sessionId;
            // Sends the pending fix, or a status request when there is none, while active with a
            // session id and no request in flight (TrackingCompletion clears updateInFlight).
            if (str == null || !this.active || this.updateInFlight) {
                return;
            }
            JSONObject jSONObject = this.pendingFix;
            // The pending fix is taken and cleared before sending, so it is sent with this update
            // and not again.
            this.pendingFix = null;
            this.updateInFlight = true;
            // The sequence at send time goes to TrackingCompletion together with the fix that was
            // taken.
            long seq = this.sessionSeq;
            // The request body always carries the session id; "fix" is added only when a fix was
            // pending.
            JSONObject body = new JSONObject().put("sessionId", str);
            if (jSONObject != null) {
                body.put("fix", jSONObject);
            }
            NavigationBridge.submit(new SwitchTask(5, jSONObject, body), new TrackingCompletion(this, seq, jSONObject));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks the server to skip the given stops. An inactive session, no session id, an empty list
     * or more than 200 ids (for example 201) are rejected through reply, and nothing is sent.
     */
    public final void skipStops(final List stopIds, final ReplyHandler reply) {
        try {
            final String str = this.sessionId;
            if (!this.active || str == null || stopIds.isEmpty() || stopIds.size() > 200) {
                reply.invoke(null, new IllegalStateException("No current stop decision"));
                return;
            }
            long seq = this.sessionSeq;
            // The continuation gets the current sequence, the session id and the reply handler;
            // the request body is the session id plus the ids as a JSON array.
            NavigationBridge.submit(new SessionEventSupplier(new JSONObject().put("sessionId", str).put("skipStopIds", new JSONArray(stopIds)), 1), new LocationStartContinuation(seq, this, str, reply, 1));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String toDiagnosticsJson() {
        try {
            // The state is copied by a string round-trip, so the extra diagnostic keys are never
            // written into stateJson itself.
            JSONObject jSONObjectPut = new JSONObject(this.stateJson.toString()).put("deviceTracking", this.active).put("receivedFixes", this.receivedFixes).put("processedFixes", this.processedFixes);
            Location location = this.lastLocation;
            if (this.active && location != null) {
                // Fix age in ms, taken from the elapsed-realtime clock on both sides; a fix
                // stamped later than now is clamped to 0.
                long j = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000;
                if (j < 0) {
                    j = 0;
                }
                // Speed is 0 when missing, NaN or infinite, and otherwise clamped to 0..100 m/s.
                // Example: a reported 120 becomes 100.
                jSONObjectPut.put("lastFix", new JSONObject().put("lat", location.getLatitude()).put("lon", location.getLongitude()).put("accuracyM", location.getAccuracy()).put("speedMps", (!location.hasSpeed() || Float.isNaN(location.getSpeed()) || Float.isInfinite(location.getSpeed())) ? 0.0d : RangesKt.coerceIn(location.getSpeed(), 0.0, 100.0)).put("ageMs", j));
            }
            return jSONObjectPut.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each precondition failure replies with an error and returns before any session state
     * changes. After the checks, it resets voice and session state and submits the start request,
     * whose continuation receives the reply.
     */
    public final void start(Activity activity, String configJson, ReplyHandler reply) {
        try {
            if (this.active) {
                reply.invoke(null, new IllegalStateException("Stop the current location session first"));
                return;
            }
            // Requires the activity to have window focus and not be finishing.
            if (!activity.hasWindowFocus() || activity.isFinishing()) {
                reply.invoke(null, new IllegalStateException("Start navigation while the app is visible"));
                return;
            }
            // Needs fine permission and an enabled GPS provider; coarse permission alone is
            // refused.
            if (!hasFinePermission() || !Intrinsics.areEqual(getPermissionState().get("servicesEnabled"), Boolean.TRUE)) {
                reply.invoke(null, new IllegalStateException("Precise location and GPS must be enabled"));
                return;
            }
            JSONObject jSONObject;
            try {
                // Invalid config JSON is passed to reply as the error instead of being thrown.
                jSONObject = new JSONObject(configJson);
            } catch (Exception e) {
                reply.invoke(null, e);
                return;
            }
            // Any language code starting with "en", such as "en-GB", counts as English.
            this.englishLanguage = StringsKt.startsWith(jSONObject.optString("language"), "en", false);
            String str = this.pendingLanguage;
            if (str != null && (!str.equals("es") || !this.englishLanguage)) {
                str = null;
            }
            this.pendingLanguage = null;
            // Display language: "es" when the pending Spanish choice survived, otherwise "en" or
            // "de". Example: config "fr" with nothing pending gives "de", while the voice below
            // gets normalizeLanguage("fr").
            this.language = str != null ? str : this.englishLanguage ? "en" : "de";
            if (str == null) {
                str = jSONObject.optString("language", "de");
            }
            NavigationVoice navigationVoice = this.guidance;
            // Playback is stopped here unless a neural voice exists and is still loading.
            if (navigationVoice.findNeuralVoice(navigationVoice.language) == null || navigationVoice.isNeuralReady()) {
                navigationVoice.stopPlayback();
            }
            navigationVoice.language = NavigationVoice.normalizeLanguage(str);
            // Clears what the previous session left in the voice: spoken ids, the loaded route,
            // seen cue keys and the last preload list.
            navigationVoice.requestedKeys.clear();
            navigationVoice.navigationRoute = null;
            navigationVoice.seenRouteKeys.clear();
            navigationVoice.lastConfig = CollectionsKt.emptyList();
            navigationVoice.preloadNeural = true;
            // Cancels the runnable that stop schedules, so it does not fire during the new
            // session.
            navigationVoice.mainHandler.removeCallbacks(navigationVoice.repeatRunnable);
            NeuralVoiceConfig voice = navigationVoice.findNeuralVoice(navigationVoice.language);
            // When a neural voice exists for the new language, a TtsTask for it is queued on the
            // engine's executor before the request goes out.
            if (voice != null) {
                NeuralVoiceEngine preloader = navigationVoice.neuralController;
                preloader.executor.execute(new TtsTask(preloader, voice, 0));
            }
            this.active = true;
            // The sequence is bumped before submitting, so this start's continuation carries the
            // new value.
            long j = this.sessionSeq + 1;
            this.sessionSeq = j;
            this.receivedFixes = 0L;
            this.processedFixes = 0L;
            this.pendingFix = null;
            this.lastLocation = null;
            // "preparing" maps to KEEP in refreshState, so no voice action runs, but the
            // notification and listener see the new state.
            this.stateJson = new JSONObject().put("state", "preparing").put("guidanceActive", false);
            refreshState();
            NavigationBridge.submit(new SessionEventSupplier(jSONObject, 0), new LocationStartContinuation(j, this, reply, activity, 0));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Safe to call when no session is running. It always resets the voice, cancels the timeout
     * task, tears down any service, ends the remote session when one exists and publishes an
     * "ended" state with the given reason.
     */
    public final void stop(String reason) {
        try {
            String str = this.sessionId;
            NavigationVoice navigationVoice = this.guidance;
            navigationVoice.stopPlayback();
            NavigationState navigationState = navigationVoice.playbackGate;
            // Closing the gate and clearing preloadNeural makes later STOP decisions in
            // refreshState stop playback.
            navigationState.enabled = false;
            navigationState.label = null;
            navigationVoice.preloadNeural = false;
            navigationVoice.mainHandler.removeCallbacks(navigationVoice.repeatRunnable);
            // The repeat runnable is rescheduled to run 180000 ms (three minutes) after this stop.
            navigationVoice.mainHandler.postDelayed(navigationVoice.repeatRunnable, 180000L);
            this.active = false;
            // The sequence is bumped so continuations started under the old value carry an
            // outdated number.
            this.sessionSeq++;
            this.pendingFix = null;
            this.lastLocation = null;
            this.handler.removeCallbacks(this.timeoutTask);
            NavigationLocationService navigationLocationService = this.locationService;
            // The field is cleared before the service is stopped, so refreshState below skips the
            // notification update.
            this.locationService = null;
            if (navigationLocationService != null) {
                navigationLocationService.serviceStarted = false;
                try {
                    LocationManager locationManager = navigationLocationService.locationManager;
                    locationManager.removeUpdates(navigationLocationService);
                } catch (SecurityException unused) {
                }
                navigationLocationService.stopForeground(1);
                navigationLocationService.stopSelf();
            }
            // Window flag 128 is cleared only if the activity has not been collected yet.
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(128);
                }
            }
            this.activityRef.clear();
            // The end request is only submitted when a remote session id exists; its result goes
            // to a no-op callback.
            if (this.sessionId != null) {
                NavigationBridge.submit(new TaskDispatcher(4, str), new NoOpCallback(6));
            }
            this.sessionId = null;
            JSONObject jSONObjectPut = new JSONObject().put("state", "ended").put("reason", reason).put("guidanceActive", false);
            // The ended state keeps the former session id, when there was one, so listeners can
            // tell which session ended.
            if (str != null) {
                jSONObjectPut.put("sessionId", str);
            }
            this.stateJson = jSONObjectPut;
            // Clearing the cached revision first means the next revision seen is stored without
            // dropping a route.
            RouteStore.routeRevision = null;
            RouteStore.setRoute(null);
            // With the state now "ended", refreshState takes STOP and informs the listener and the
            // car bridge.
            refreshState();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through without a cast check
        // or wrapping.
        throw (T) thrown;
    }
}
