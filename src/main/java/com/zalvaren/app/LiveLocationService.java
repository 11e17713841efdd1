/*
 * Streams location fixes for one sharing session to the static `eventSink` as maps tagged by
 * "type", and emits a "stopped" map when that session is replaced or the service is destroyed.
 * `onStartCommand` checks the session id and expiry, shows an ongoing notification with a stop
 * action, and registers GPS and/or network updates on the main looper. It also posts `timeoutTask`
 * to fire at the expiry time. `onLocationChanged` forwards each fix until `expiresAt` has passed.
 * The stop action, task removal and every rejected start end through `stopSelf`, so the cleanup
 * and final event live in `onDestroy`.
 */
package com.zalvaren.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.lifecycle.e0_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Foreground service that reports the device location of a sharing session
 * until the session expires or is stopped.
 */
public final class LiveLocationService extends Service implements LocationListener {
    /**
     * Static, so it outlives any one service instance. Every send checks for null first, and
     * events are dropped while it is unset; MainActivity sets it to null in its onDestroy.
     */
    public static Function1 eventSink;
    /**
     * Runs on the main looper, the same looper the location updates are delivered on. `onDestroy`
     * clears everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocationManager locationManager;
    /**
     * Null means no active session. It is set by a valid start, compared on the next start to
     * detect replacement, and reset in `onDestroy`.
     */
    public String sessionId;
    /**
     * Absolute wall-clock time in epoch milliseconds, compared against System.currentTimeMillis().
     */
    public long expiresAt;

    /**
     * Posted with delay `expiresAt - now` on each valid start. Any earlier posting is removed
     * first, so at most one is pending.
     */
    public final e0_2 timeoutTask = new e0_2(18, this);

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has no action, so it is not treated as a stop; it then fails the
        // session-id check below.
        if (STOP_ACTION.equals(intent != null ? intent.getAction() : null)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String newSession = intent != null ? intent.getStringExtra("sessionId") : null;
        long requestedExpiry = intent != null ? intent.getLongExtra("expiresAt", 0L) : 0L;
        long now = System.currentTimeMillis();
        // The expiry must lie in (now, now + 3,600,000]. For example, with now = 1,000,000 the
        // accepted expiries are 1,000,001 to 4,600,000; a missing extra reads as 0 and is
        // rejected.
        if (newSession == null || StringsKt.isBlank(newSession)
                || requestedExpiry <= now || requestedExpiry > now + MAX_DURATION_MILLIS) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A different running session is reported as stopped before it is replaced.
        if (sessionId != null && !sessionId.equals(newSession)) {
            Function1 sink = eventSink;
            if (sink != null)
                sink.invoke(MapsKt.mapOf(new Pair(TYPE, STOPPED), new Pair(SESSION_ID, sessionId)));
        }
        sessionId = newSession;
        expiresAt = requestedExpiry;
        String locale = intent.getStringExtra("language");
        // An explicit "language" extra wins; otherwise the boolean "english" extra picks "en", and
        // its absence picks "de".
        if (locale == null)
            locale = intent.getBooleanExtra("english", false) ? "en" : "de";
        NotificationManager notifications = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.createNotificationChannel(new NotificationChannel(
                "active-location",
                localize(locale, "Standortfreigabe", "Location sharing", "Ubicación en vivo"),
                NotificationManager.IMPORTANCE_LOW));
        // Distinct request codes 1 and 2 keep the stop and open intents from overwriting each
        // other. FLAG_UPDATE_CURRENT refreshes the extras on a repeated start.
        PendingIntent stop = PendingIntent.getService(this, 1,
                new Intent(this, LiveLocationService.class).setAction(STOP_ACTION),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent open = PendingIntent.getActivity(this, 2, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, "active-location")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(localize(locale, "Eure Gruppe sieht euren Standort",
                        "Your group can see your location", "Su grupo ve su ubicación"))
                .setContentText(localize(locale, "Die Freigabe endet spätestens nach 60 Minuten.",
                        "Sharing ends after 60 minutes at the latest.",
                        "Se deja de compartir después de 60 minutos como máximo."))
                .setContentIntent(open)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(new Notification.Action.Builder(null,
                        localize(locale, "Standortfreigabe stoppen", "Stop sharing", "Dejar de compartir"), stop).build())
                .build();
        try {
            // From Android 10 the location foreground type is declared alongside the notification;
            // older versions take only the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            else startForeground(NOTIFICATION_ID, notification);
            // Clears registrations from a previous start so that a replacement session does not
            // receive duplicate callbacks.
            locationManager.removeUpdates(this);
            boolean fine = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            boolean coarse = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            if (!fine && !coarse) {
                stopSelf();
                return START_NOT_STICKY;
            }
            // GPS needs fine permission and is asked for fixes every 10 s or 15 m. Network works
            // with either permission at 15 s or 25 m. Both may run at once, and if neither
            // provider is enabled the service stays up with only the timeout pending.
            if (fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000, 15f, this, Looper.getMainLooper());
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15_000, 25f, this, Looper.getMainLooper());
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, expiresAt - now);
        } catch (SecurityException ignored) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A second expiry guard besides `timeoutTask`, in case a fix arrives after the deadline.
        if (System.currentTimeMillis() >= expiresAt) {
            stopSelf();
            return;
        }
        String session = sessionId;
        if (session == null) return;
        Function1 sink = eventSink;
        if (sink != null)
            sink.invoke(MapsKt.mapOf(
                    new Pair(TYPE, LOCATION),
                    new Pair(SESSION_ID, session),
                    new Pair("latitude", location.getLatitude()),
                    new Pair("longitude", location.getLongitude()),
                    new Pair("accuracy", (double) location.getAccuracy()),
                    new Pair("timestamp", location.getTime())));
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override public void onProviderEnabled(String provider) {}
    @Override public void onProviderDisabled(String provider) {}
    @Override public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app from recents ends sharing instead of leaving the foreground service
        // running.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The null token removes `timeoutTask` and anything else posted.
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(this);
        stopForeground(STOP_FOREGROUND_REMOVE);
        String session = sessionId;
        if (session != null) {
            Function1 sink = eventSink;
            if (sink != null)
                sink.invoke(MapsKt.mapOf(new Pair(TYPE, STOPPED), new Pair(SESSION_ID, session)));
        }
        // Cleared after the event so that a later start in the same instance does not report this
        // session as replaced.
        sessionId = null;
        super.onDestroy();
    }

    public static String localize(String locale, String de, String en, String es) {
        // Only "en" and "es" select their text; any other locale, such as "fr", falls back to
        // German.
        return locale.equals("en") ? en : locale.equals("es") ? es : de;
    }

    public static final String STOP_ACTION = "com.zalvaren.app.STOP_LOCATION";
    private static final long MAX_DURATION_MILLIS = 60L * 60L * 1000L;
    private static final int NOTIFICATION_ID = 2060;
    private static final String SESSION_ID = "sessionId";
    private static final String STOPPED = "stopped";
    private static final String TYPE = "type";
    private static final String LOCATION = "location";
}
