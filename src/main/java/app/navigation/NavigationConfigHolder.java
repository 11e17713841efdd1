/*
 * Keeps the current navigation config as both its JSON text and its parsed object in static
 * fields. Update calls every registered listener with the parsed object, which may be null,
 * whenever that state changes.
 */
package app.navigation;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class NavigationConfigHolder {

    public static volatile JSONObject config;

    public static volatile String configJson;

    public static String pendingConfig;

    /**
     * Copy-on-write list: notification iterates a snapshot, so listeners may be added or removed
     * while it runs.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    /**
     * Parses the given JSON and notifies the listeners when the text or its
     * validity changed; invalid JSON counts as no config.
     */
    public static void update(String str) {
        JSONObject jSONObject;
        if (str != null) {
            try {
                jSONObject = new JSONObject(str);
            } catch (Exception unused) {
                jSONObject = null;
            }
        } else {
            jSONObject = null;
        }
        if (jSONObject == null) {
            // Invalid text is stored as null, keeping configJson and config in step.
            str = null;
        }
        // For example, calling update("{}") twice notifies only once. Bad text while nothing is
        // stored leaves both null and notifies no one.
        if (!Intrinsics.areEqual(str, configJson) || (jSONObject == null) != (config == null)) {
            configJson = str;
            config = jSONObject;
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                Function1 function1 = (Function1) it.next();
                try {
                    function1.invoke(jSONObject);
                } catch (Exception unused2) {
                }
            }
        }
    }
}
