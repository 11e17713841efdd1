package com.zalvaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the host around MainActivity under Robolectric, and the Dart side of its channels: the
 * activity is started as the launcher would, started and stopped services run their lifecycle as
 * the system would run it, and permissions, GPS fixes and time come from the caller. Every reply
 * and event is kept in {@link #log} as a line of text.
 */
public final class Host {
    public final MainActivity activity;
    public final BinaryMessenger messenger;
    public final List<String> log = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;

    public Host() {
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.flutterEngine.dartExecutor.binaryMessenger;
    }

    public void grant(String... permissions) {
        shadowOf(application).grantPermissions(permissions);
    }

    public void deny(String... permissions) {
        shadowOf(application).denyPermissions(permissions);
    }

    /** Calls a method as Dart would and returns the reply line, which is also logged. */
    public String call(String channel, String method, Object arguments) {
        String[] reply = new String[1];
        messenger.invokeMethod(channel, method, arguments, new MethodResult() {
            @Override
            public void success(Object result) {
                reply[0] = "success " + show(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error " + errorCode + " " + errorMessage + " " + show(errorDetails);
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        settle();
        // A reply may come from a worker thread through the main looper, as Dart awaits it.
        for (long end = System.currentTimeMillis() + 10_000; reply[0] == null && System.currentTimeMillis() < end; ) {
            Thread.yield();
            settle();
        }
        String line = channel + " " + method + " -> " + (reply[0] == null ? "no reply" : reply[0]);
        log.add(line);
        return line;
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

    /** Delivers a fix from the given provider to the location listeners. */
    public void fix(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(location);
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

    /** Runs the main looper and the service starts and stops it asked for until nothing is left. */
    public void settle() {
        ShadowApplication app = shadowOf(application);
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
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
        return String.valueOf(JSONObject.wrap(value));
    }
}
