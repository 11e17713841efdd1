/*
 * Simulates the Android Auto host for WeddingCarAppService inside Robolectric, with one instance
 * per phone Host kept in a static field. bind installs a host package signed with the given text,
 * asks the service's host validator, and only on success creates the CarContext and session,
 * pushes the first screen and resumes the lifecycle. The app's host calls arrive in onHostCall,
 * which logs alerts, trips and navigation start and end, and turns each burst of invalidations
 * into one template print posted to the main looper. describe and actions walk car model objects
 * by reflection to print them and to find clickable actions, and command maps "car ..." script
 * lines onto these methods.
 */
package com.zalvaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.Session;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.HostDispatcher;
import androidx.car.app.ScreenManager;
import androidx.lifecycle.m_2;

import com.zalvaren.navigation.car.WeddingCarAppService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the Android Auto host for WeddingCarAppService: binds it (its host validator decides), creates
 * the session and its first screen, prints the top template each time it is invalidated, the trip
 * calls and the alerts, and sends clicks, day/night, the Car API level, stop, back and the end.
 * Each printed line goes to {@link Host#log}.
 */
public final class CarHost implements HostDispatcher.Host {
    /**
     * This is replaced whenever of is given a different Host, so a test with a new Host never
     * reuses an old session.
     */
    private static CarHost current;

    private final Host host;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ServiceController<WeddingCarAppService> service;
    public CarContext carContext;
    public Session session;
    /**
     * The level is kept here so that api called before bind still reaches the context that bind
     * creates.
     */
    private int apiLevel = 1;
    /**
     * This is true while a template print is posted but has not run yet.
     */
    private boolean templateRequested;

    private CarHost(Host host) {
        this.host = host;
    }

    public static CarHost of(Host host) {
        if (current == null || current.host != host) {
            current = new CarHost(host);
        }
        return current;
    }

    /** Runs a "car ..." script line; false for any other line. */
    public static boolean command(Host host, String line) {
        // The limit of 3 keeps titles with spaces whole: "car click Keep driving" gives car, click
        // and "Keep driving".
        String[] word = line.trim().split("\\s+", 3);
        // A line that is only "car" is rejected as well as lines for other targets.
        if (!word[0].equals("car") || word.length < 2) {
            return false;
        }
        CarHost car = of(host);
        String rest = word.length > 2 ? word[2] : "";
        switch (word[1]) {
            case "debuggable":
                car.debuggable(rest.equals("on"));
                break;
            case "api":
                car.api(Integer.parseInt(rest));
                break;
            case "bind":
                // The certificate is read as a single word, because the rest of the line is split
                // on whitespace.
                String[] hostAndCertificate = rest.split("\\s+");
                car.bind(hostAndCertificate[0], hostAndCertificate[1]);
                break;
            case "template":
                car.printTemplate();
                break;
            case "click":
                car.click(rest);
                break;
            case "night":
                car.night(rest.equals("on"));
                break;
            case "stop":
                car.carContext.getCarService(NavigationManager.class).onStopNavigation();
                break;
            case "back":
                car.carContext.getCarService(ScreenManager.class).pop();
                break;
            case "end":
                car.end();
                break;
            default:
                // Any other subcommand is passed to CarSurface with the leading "car" removed,
                // together with the map's surface callback; if CarSurface declines it, the line is
                // an error.
                if (!CarSurface.command(host, car.surfaceCallback(), line.trim().substring("car".length()).trim())) {
                    throw new IllegalArgumentException("Unknown car command: " + line);
                }
        }
        // Settling after every command runs posted work, such as the template print that an
        // invalidate scheduled.
        host.settle();
        return true;
    }

    /** Debuggable builds of the app accept every host. */
    public void debuggable(boolean on) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Only the debuggable bit is set or cleared, and the other application flags are kept.
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** The Car API level this host negotiates. */
    public void api(int level) {
        apiLevel = level;
        // Before bind there is no context, so the stored level is applied when bind creates one.
        if (carContext != null) {
            carContext.carAppApiLevel = level;
        }
    }

    /**
     * The host package, signed with a certificate made of the given text, binds the car app service;
     * the service's host validator decides. On success the session starts and shows its first screen.
     */
    @SuppressWarnings("deprecation")
    public boolean bind(String hostPackage, String certificate) {
        PackageInfo hostInfo = new PackageInfo();
        hostInfo.packageName = hostPackage;
        // The signature bytes are the text's bytes, so the validator sees a certificate derived
        // from that text.
        hostInfo.signatures = new Signature[] {new Signature(certificate.getBytes())};
        // The package is installed first so that the validator can look up its signatures.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hostInfo);
        service = Robolectric.buildService(WeddingCarAppService.class).create();
        boolean valid;
        try {
            valid = service.get().createHostValidator().isValidHost(hostPackage);
        } catch (RuntimeException rejected) {
            host.log.add("car host validator failed: " + rejected.getMessage());
            valid = false;
        }
        if (!valid) {
            host.log.add("car bind " + hostPackage + " refused");
            service.destroy();
            service = null;
            return false;
        }
        host.log.add("car bind " + hostPackage + " accepted");
        carContext = new CarContext(service.get());
        carContext.carAppApiLevel = apiLevel;
        // From here on, every host call the app makes arrives in onHostCall.
        carContext.hostDispatcher.setHost(this);
        // The car starts in day mode before the session is created, so the first screen sees a car
        // configuration.
        carContext.onCarConfigurationChanged(configuration(false));
        session = service.get().createSession(carContext);
        // The lifecycle reaches ON_CREATE before the first screen is made and pushed, and reaches
        // ON_START and ON_RESUME only after that.
        session.getLifecycle().handleLifecycleEvent(m_2.ON_CREATE);
        Screen screen = session.onCreateScreen(new Intent());
        carContext.getCarService(ScreenManager.class).push(screen);
        session.getLifecycle().handleLifecycleEvent(m_2.ON_START);
        session.getLifecycle().handleLifecycleEvent(m_2.ON_RESUME);
        return true;
    }

    /** The car switches between day and night. */
    public void night(boolean on) {
        Configuration configuration = configuration(on);
        // Both the context and the session get the new configuration, since the app may read it
        // from either.
        carContext.onCarConfigurationChanged(configuration);
        session.onCarConfigurationChanged(configuration);
    }

    private Configuration configuration(boolean night) {
        Configuration configuration = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The night bits are cleared and then set to yes or no, so the other uiMode bits are kept.
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        return configuration;
    }

    /** The car app session ends (the car disconnects). */
    public void end() {
        // The lifecycle steps down in reverse order before the service is destroyed; carContext
        // and session keep their references.
        session.getLifecycle().handleLifecycleEvent(m_2.ON_PAUSE);
        session.getLifecycle().handleLifecycleEvent(m_2.ON_STOP);
        session.getLifecycle().handleLifecycleEvent(m_2.ON_DESTROY);
        service.destroy();
        host.log.add("car session ended");
    }

    /** Clicks the action with this title (or, for an icon-only action, this icon name) on the top screen. */
    public void click(String title) {
        // The top template is searched depth-first, and the first action whose label matches is
        // the one clicked.
        for (Action action : actions(template(), new ArrayList<>())) {
            if (title.equals(label(action))) {
                // The click delegate is read from a private field and fired as the host would fire
                // it.
                OnClickDelegateImpl delegate = (OnClickDelegateImpl) field(action, "onClickDelegate");
                delegate.sendClick();
                return;
            }
        }
        throw new IllegalArgumentException("No action " + title + " on " + describe(template()));
    }

    /** The map's SurfaceCallback, as the session last handed it to the host. */
    public Object surfaceCallback() {
        Object callback = null;
        if (carContext == null) {
            return null;
        }
        // The last setSurfaceListener call wins, and the result is null if the session never made
        // one.
        for (HostDispatcher.Call call : carContext.hostDispatcher.calls) {
            if (call.method.equals("setSurfaceListener")) {
                callback = call.argument;
            }
        }
        return callback;
    }

    public Object template() {
        return carContext.getCarService(ScreenManager.class).getTop().onGetTemplate();
    }

    public void printTemplate() {
        // The flag is cleared before printing so that the next invalidate schedules a new print.
        templateRequested = false;
        host.log.add("car template " + describe(template()));
    }

    @Override
    public Object onHostCall(String service, String method, Object argument) {
        // Bundleable wrappers are opened so that the log shows the model object itself.
        Object value = argument instanceof Bundleable ? ((Bundleable) argument).get() : argument;
        switch (method) {
            case "invalidate":
                // The host fetches the new template after the app's current work, as it would over IPC.
                if (!templateRequested) {
                    templateRequested = true;
                    main.post(this::printTemplate);
                }
                break;
            case "showAlert":
            case "updateTrip":
                host.log.add("car " + method + " " + describe(value));
                break;
            case "navigationStarted":
            case "navigationEnded":
                host.log.add("car " + method);
                break;
            default:
                break;
        }
        // Every host call gets null back.
        return null;
    }

    /** A compact text of a car model object: its fields that are set, texts quoted, icons by name. */
    public String describe(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof CarText) {
            return "\"" + value + "\"";
        }
        if (value instanceof CarIcon) {
            return "icon:" + iconName((CarIcon) value);
        }
        if (value instanceof Action) {
            return "[" + label((Action) value) + "]";
        }
        if (value instanceof Distance) {
            // Meters print as a whole number with " m"; every other unit prints the decimal amount
            // with " km", so 1.1 in kilometers prints "1.1 km".
            double amount = (Double) field(value, "displayDistance");
            int unit = (Integer) field(value, "displayUnit");
            return (unit == Distance.UNIT_METERS ? String.valueOf((long) amount) : String.valueOf(amount))
                    + (unit == Distance.UNIT_METERS ? " m" : " km");
        }
        if (value instanceof DateTimeWithZone) {
            // The instant is shown as local time at the value's own offset, with seconds dropped,
            // as in 18:42.
            return Instant.ofEpochMilli(((DateTimeWithZone) value).getTimeSinceEpochMillis())
                    .atOffset(ZoneOffset.ofTotalSeconds((Integer) field(value, "zoneOffsetSeconds")))
                    .toLocalTime().withSecond(0).withNano(0).toString();
        }
        if (value instanceof Collection) {
            List<String> items = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                items.add(describe(item));
            }
            // Collections are joined with spaces, which gives action strips such as "[PAN]
            // [action_zoom_in]".
            return String.join(" ", items);
        }
        // Values that are not car model objects, such as numbers, strings and enums, print as they
        // are.
        if (!value.getClass().getName().startsWith("androidx.car.app")) {
            return String.valueOf(value);
        }
        StringBuilder text = new StringBuilder(value.getClass().getSimpleName()).append("(");
        String separator = "";
        for (Field f : value.getClass().getDeclaredFields()) {
            // Static fields, click and other delegates, and variants are skipped.
            if (Modifier.isStatic(f.getModifiers()) || f.getName().endsWith("Delegate") || f.getName().equals("variants")) {
                continue;
            }
            Object fieldValue = field(value, f.getName());
            // Unset fields are left out (null, false, empty collections) and so are colors, so a
            // trip that is only loading prints "Trip(loading: true)".
            if (fieldValue == null || Boolean.FALSE.equals(fieldValue) || fieldValue instanceof Collection && ((Collection<?>) fieldValue).isEmpty()
                    || fieldValue.getClass().getSimpleName().equals("CarColor")) {
                continue;
            }
            text.append(separator).append(f.getName()).append(": ").append(describe(fieldValue));
            separator = ", ";
        }
        return text.append(")").toString();
    }

    private String label(Action action) {
        if (action.getType() == Action.TYPE_PAN) {
            return "PAN";
        }
        if (action.getType() == Action.TYPE_BACK) {
            return "BACK";
        }
        // An action with no title is labelled by its icon name, which is why the icon-only buttons
        // are clicked as action_volume_on.
        return action.getTitle() != null ? action.getTitle().toString() : iconName(action.getIcon());
    }

    private String iconName(CarIcon icon) {
        int id = icon.getIcon().resId;
        // The resource entry name loses its "wedding_car_" prefix, so an entry named
        // wedding_car_turn_left prints as turn_left.
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id).replace("wedding_car_", "");
    }

    /** Every action held anywhere in a template, in the order they are held. */
    private List<Action> actions(Object value, List<Action> found) {
        if (value instanceof Action) {
            found.add((Action) value);
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                actions(item, found);
            }
        } else if (value != null && value.getClass().getName().startsWith("androidx.car.app")) {
            for (Field f : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    actions(field(value, f.getName()), found);
                }
            }
        }
        return found;
    }

    private static Object field(Object owner, String name) {
        try {
            // Only fields declared on the object's own class are found, so a field inherited from
            // a superclass ends in IllegalStateException.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
