/*
 * Foreground service that feeds GPS fixes into the shared NavigationSession from NavigationBridge
 * and keeps an ongoing notification showing the next maneuver or session status with a Stop
 * action. onCreate fetches the LocationManager; onStartCommand accepts only a start whose
 * generation matches the active session, then registers itself on the session, restarts its
 * timeout task, goes foreground and requests GPS updates on the main looper. Each usable fix is
 * written to the session as pendingFix and pushed with sendTrackingUpdate. A Stop intent, GPS
 * being disabled, task removal, a failed start or its own destruction stop the session with a
 * reason string.
 */
package com.zalvaren.navigation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import app.bridge.RepeatingTask;

import status.NavigationStatusCompanion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.navigation.NavigationSession;
import app.navigation.NavigationBridge;

import org.json.JSONObject;

public final class NavigationLocationService extends Service implements LocationListener {
    public String shownStatus;
    public LocationManager locationManager;
    public boolean serviceStarted;

    /**
     * Texts follow the session language via localize; the content text prefers the next maneuver
     * and otherwise localizes the status built from the session's state JSON.
     */
    public final Notification buildNotification() {
        NavigationSession session = NavigationBridge.getInstance(this);
        String language = session.language;
        Intent stopIntent = new Intent(this, NavigationLocationService.class).setAction(
                "com.zalvaren.navigation.STOP");
        int pendingIntentFlags = 201326592;
        PendingIntent stopPendingIntent = PendingIntent.getService(
                this,
                2801,
                stopIntent,
                pendingIntentFlags);
        String text = NavigationBridge.getInstance(this).describeNextManeuver();
        if (text == null) {
            JSONObject state = NavigationBridge.getInstance(this).stateJson;
            text = NavigationStatusCompanion.of(state).localize(language);
        }
        // Falls back to a platform icon when the launcher foreground drawable is missing.
        int iconId = getResources().getIdentifier("ic_launcher_foreground", "drawable", getPackageName());
        // A blank revision string gives way to a localized generic title below.
        String title = NavigationBridge.getInstance(this).lastRevision;

        Notification.Builder builder = new Notification.Builder(this, "navigation-location")
            .setSmallIcon(iconId != 0 ? iconId : android.R.drawable.ic_menu_mylocation)
            .setContentTitle(StringsKt.isBlank(title) ? localize(language, "Offline-Navigation", "Offline navigation", "Navegación sin conexión") : title)
            .setContentText(text)
            .setSubText(localize(language, "Standort bleibt auf diesem Gerät", "Location stays on this device", "La ubicación no sale de este dispositivo"))
            .setVisibility(1)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(new Notification.Action.Builder(null, localize(language, "Beenden", "Stop", "Finalizar"), stopPendingIntent).build());
        builder.getClass();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            // Reuses the app's launch intent as a VIEW of the navigation URI without the LAUNCHER
            // category; with no launch intent the notification has no tap action.
            launchIntent.setAction("android.intent.action.VIEW").setData(Uri.parse("zalvaren://navigation")).removeCategory("android.intent.category.LAUNCHER");
            launchIntent.addFlags(805306368);
            builder.setContentIntent(PendingIntent.getActivity(this, 2802, launchIntent, 201326592));
        }
        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    /**
     * Picks by exact code: "en" gives english, "es" gives spanish, and anything else, including
     * null or "de-AT", gives german.
     */
    public static final String localize(String language, String german, String english, String spanish) {
        return Intrinsics.areEqual(language, "en") ? english : Intrinsics.areEqual(language, "es") ? spanish : german;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Object systemService = getSystemService("location");
        systemService.getClass();
        this.locationManager = (LocationManager) systemService;
    }

    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();
        if (provider.equals("gps")) {
            NavigationBridge.getInstance(this).stop("gps_disabled");
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A Stop request, as sent by the notification action, ends the session and the service
        // before any session check.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.zalvaren.navigation.STOP")) {
            NavigationBridge.getInstance(this).stop("user_stopped");
            stopSelf();
            return 2;
        }
        NavigationSession session = NavigationBridge.getInstance(this);
        // A missing intent or missing extra yields -1.
        long generation = intent != null ? intent.getLongExtra("generation", -1L) : -1L;
        RepeatingTask timeoutTask = session.timeoutTask;
        Handler handler = session.handler;
        // Only a start whose generation equals the session's sequence, for an active session with
        // an id, is accepted; anything else falls through to stopSelf.
        if (session.active && generation == session.sessionSeq && session.sessionId != null) {
            session.locationService = this;
            // Removing before posting keeps a single pending timeout task even when start commands
            // repeat.
            handler.removeCallbacks(timeoutTask);
            handler.post(timeoutTask);
            session.refreshState();
            Object systemService = getSystemService("notification");
            systemService.getClass();
            ((NotificationManager) systemService).createNotificationChannel(new NotificationChannel("navigation-location", Intrinsics.areEqual(NavigationBridge.getInstance(this).language, "es") ? "Navegación" : "Navigation", 2));
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    // From API 29 a foreground service type is passed; the older overload has
                    // none.
                    startForeground(2800, buildNotification(), 8);
                } else {
                    startForeground(2800, buildNotification());
                }
                this.serviceStarted = true;
                this.shownStatus = null;
                LocationManager manager = this.locationManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                // Asks for GPS updates at most every 1000 ms with no minimum distance, delivered
                // on the main looper.
                manager.requestLocationUpdates("gps", 1000, 0.0f, this, Looper.getMainLooper());
                return 2;
            } catch (Exception unused) {
                NavigationBridge.getInstance(this).stop("location_unavailable");
                stopSelf();
                return 2;
            }
        }
        stopSelf();
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        NavigationBridge.getInstance(this).stop("task_removed");
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        try {
            LocationManager manager = this.locationManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            // A SecurityException from removeUpdates is swallowed so teardown continues.
            manager.removeUpdates(this);
        } catch (SecurityException unused) {
        }
        NavigationSession session = NavigationBridge.getInstance(this);
        // Only the instance registered on the session stops it, so a service instance that never
        // registered, or was replaced, leaves the session running.
        if (session.locationService == this) {
            session.locationService = null;
            session.stop("service_stopped");
        }
        super.onDestroy();
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            location.getClass();
            NavigationSession session = NavigationBridge.getInstance(this);
            // Fixes without a valid accuracy, or arriving while the session is inactive, are
            // ignored.
            if (!session.active || !location.hasAccuracy() || location.getAccuracy() < 0.0f) {
                return;
            }
            // Age in ms from the fix's elapsed-realtime stamp; e.g. a fix taken 2.5 s ago gives
            // 2,500,000,000 ns / 1,000,000 = 2500 ms and is accepted, while 15000 ms or more, or a
            // stamp in the future, is rejected.
            long age = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000;
            if (age < 0 || age >= 15000) {
                return;
            }
            session.receivedFixes++;
            session.lastLocation = location;
            // Speed is kept only if present and finite (NaN and infinities fail the abs check),
            // then clamped to 0..100 m/s: -3 becomes 0 and 140 becomes 100; otherwise 0 is sent.
            session.pendingFix = new JSONObject().put("lat", location.getLatitude()).put("lon", location.getLongitude()).put("accuracyM", location.getAccuracy()).put("timestampMs", location.getTime()).put("speedMps", (location.hasSpeed() && Math.abs(location.getSpeed()) <= Float.MAX_VALUE) ? RangesKt.coerceIn(location.getSpeed(), 0.0d, 100.0d) : 0.0d);
            session.sendTrackingUpdate();
        } catch (Throwable thrown) {
            // Any Throwable, including a JSONException from put, propagates out of the listener
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
