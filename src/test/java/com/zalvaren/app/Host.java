package com.zalvaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import app.navigation.NavigationBridge;
import app.navigation.NavigationConfigHolder;
import channels.BinaryMessenger;
import channels.EventSink;
import channels.MethodResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Plays the host around MainActivity under Robolectric, and the Dart side of its channels: the
 * activity is started as the launcher would, started and stopped services run their lifecycle as
 * the system would run it, and permissions, GPS fixes, window focus, the network, free storage and
 * time come from the caller. Every reply
 * and event is kept in {@link #log} as a line of text.
 */
public final class Host {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BinaryMessenger messenger;
    public final List<String> log = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    private ShadowActivity.PermissionsRequest answered;

    public Host() {
        // A new process: the app's process-wide state starts empty.
        NavigationBridge.cachedInstance = null;
        NavigationBridge.offlineEngineHandle = 0;
        NavigationConfigHolder.listeners.clear();
        NavigationConfigHolder.update(null);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The shown window takes the focus, as on a device.
        controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        activity = controller.get();
        messenger = activity.flutterEngine.dartExecutor.binaryMessenger;
    }

    public void grant(String... permissions) {
        shadowOf(application).grantPermissions(permissions);
        answerPermissionRequest();
    }

    public void deny(String... permissions) {
        shadowOf(application).denyPermissions(permissions);
        answerPermissionRequest();
    }

    /** Closes the system's permission dialog, if one is open, with what is now granted. */
    private void answerPermissionRequest() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
            }
            // The system hands the dialog's answer back through the activity's result dispatch,
            // which also ends the request in progress so that the next request opens its own dialog.
            Intent answer = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                    request.requestCode, Activity.RESULT_OK, answer);
            settle();
        }
    }

    /**
     * Calls a method as Dart would and returns the reply line, which is also logged. A reply that
     * has not come once the app's work is done is logged when it comes.
     */
    public String call(String channel, String method, Object arguments) {
        String prefix = channel + " " + method + " -> ";
        String[] reply = new String[1];
        messenger.invokeMethod(channel, method, arguments, new MethodResult() {
            @Override
            public void success(Object result) {
                reply(reply, prefix + "success " + show(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply(reply, prefix + "error " + errorCode + " " + errorMessage + " " + show(errorDetails));
            }

            @Override
            public void notImplemented() {
                reply(reply, prefix + "not implemented");
            }
        });
        settle();
        // A reply may come from a worker thread through the main looper, as Dart awaits it.
        for (long end = System.currentTimeMillis() + 2_000; reply[0] == null && System.currentTimeMillis() < end; ) {
            Thread.yield();
            settle();
        }
        if (reply[0] == null) {
            log.add(prefix + "pending");
            return prefix + "pending";
        }
        return reply[0];
    }

    private void reply(String[] reply, String line) {
        reply[0] = line;
        log.add(line);
    }

    /** Listens on an event channel as Dart would; each event is logged. */
    public void listen(String channel, Object arguments) {
        messenger.listen(channel, arguments, new EventSink() {
            @Override
            public void success(Object event) {
                log.add(channel + " event " + show(event));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                log.add(channel + " error " + errorCode + " " + errorMessage + " " + show(errorDetails));
            }

            @Override
            public void endOfStream() {
                log.add(channel + " end");
            }
        });
        settle();
    }

    public void cancel(String channel, Object arguments) {
        messenger.cancel(channel, arguments);
        settle();
    }

    /** Delivers a fix as the device takes it now on its clocks. */
    public void fix(String provider, double latitude, double longitude, float accuracy) {
        fix(provider, latitude, longitude, accuracy, 0, null);
    }

    /**
     * Delivers a fix taken ageMillis ago on the host clocks; a null accuracy or speed leaves it
     * out of the fix.
     */
    public void fix(String provider, double latitude, double longitude, Float accuracy, long ageMillis, Float speed) {
        // Fixes come once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (accuracy != null) {
            location.setAccuracy(accuracy);
        }
        if (speed != null) {
            location.setSpeed(speed);
        }
        location.setTime(System.currentTimeMillis() - ageMillis);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - ageMillis * 1_000_000L);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(location);
        settle();
    }

    /** Turns a location provider on or off, as the user does in the system settings. */
    public void provider(String provider, boolean enabled) {
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(provider, enabled);
        settle();
    }

    /** Gives the activity's window the focus, or takes it away. */
    public void focus(boolean focused) {
        controller.windowFocusChanged(focused);
        settle();
    }

    /** Removes the app's task from the recents screen, as the user does by swiping it away. */
    public void removeTask() {
        for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
            service.get().onTaskRemoved(new Intent(activity.getIntent()));
        }
        settle();
    }

    /**
     * Makes "wifi" or "cellular" the active network, or "none" for no network; as the system
     * reports it, Wi-Fi is unmetered and cellular metered.
     */
    public void network(String transport) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setDefaultNetworkActive(!transport.equals("none"));
        int type = transport.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        connectivity.setActiveNetworkInfo(info);
        connectivity.addNetwork(ShadowNetwork.newInstance(type), info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(type == ConnectivityManager.TYPE_WIFI
                ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        connectivity.setNetworkCapabilities(ShadowNetwork.newInstance(type), capabilities);
    }

    /** Sets the free space of the file system that holds the app's files directory. */
    public void freeSpace(long bytes) {
        int blocks = (int) (bytes / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(application.getFilesDir(), Math.max(blocks, 1_000_000), blocks, blocks);
    }

    /** The notifications on show. */
    public List<Notification> notifications() {
        return shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Presses a notification's action by its title. */
    public void press(String title) {
        for (Notification notification : notifications()) {
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                if (title.contentEquals(action.title)) {
                    try {
                        action.actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        settle();
    }

    /** Lets time pass on the main looper, running what falls due. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The running instance of a service class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type);
        return controller == null ? null : (T) controller.get();
    }

    /**
     * Runs the main looper, the app's navigation worker and the service starts and stops they
     * asked for until nothing is left.
     */
    public void settle() {
        ShadowApplication app = shadowOf(application);
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                NavigationBridge.executor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            changed = !shadowOf(Looper.getMainLooper()).isIdle();
            Intent started;
            while ((started = app.getNextStartedService()) != null) {
                start(started);
                changed = true;
            }
            Intent stopped;
            while ((stopped = app.getNextStoppedService()) != null) {
                changed |= destroy(serviceClass(stopped));
            }
            for (Class<?> type : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(type).get()).isStoppedBySelf()) {
                    changed |= destroy(type);
                }
            }
        }
    }

    private void start(Intent intent) {
        Class<? extends Service> type = serviceClass(intent).asSubclass(Service.class);
        ServiceController<? extends Service> controller = services.get(type);
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private boolean destroy(Class<?> type) {
        ServiceController<? extends Service> controller = services.remove(type);
        if (controller == null) {
            return false;
        }
        controller.destroy();
        return true;
    }

    private static Class<?> serviceClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String show(Object value) {
        if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        // The route in a navigation state is long; it shows as "…".
        if (value instanceof String && ((String) value).contains("\"route\":{\"trip\"")) {
            try {
                JSONObject state = new JSONObject((String) value);
                state.getJSONObject("guidance").put("route", "…");
                return state.toString();
            } catch (Exception notAState) {
                return (String) value;
            }
        }
        return String.valueOf(JSONObject.wrap(value));
    }
}
