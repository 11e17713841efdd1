/*
 * Drives device tracking on the offline engine end to end. Each test opens the engine with fine
 * location granted and starts a session on a short route. It then feeds GPS fixes, notification
 * presses, task removal or provider changes through Host, and reads the JSON state from reply or
 * event lines. The tests check that fixes move guidance and the notification on, that the state
 * stream sends once on listen and on each change, which events end a session and with what reason,
 * and which conditions refuse a start.
 */
package com.zalvaren.app;

import static com.zalvaren.app.NavigationEngineTest.CONFIG;
import static com.zalvaren.app.NavigationEngineTest.ENGINE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.zalvaren.navigation.NavigationLocationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs N2 and N3: device tracking on the offline engine, and its state stream. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTrackingTest {
    static final String STATE = "com.zalvaren.app/navigation/location";
    /** North 556 m, right 617 m to the fuel stop, 411 m on to the viewpoint, left 556 m. */
    static final String ROUTE = "{\"language\":\"en\",\"route\":{\"points\":[[-22.57,17.08],[-22.565,17.08],"
            + "[-22.565,17.086],[-22.565,17.09],[-22.56,17.09]],"
            + "\"stops\":[{\"id\":\"fuel-1\",\"point\":2},{\"id\":\"viewpoint\",\"point\":3}]}}";

    /**
     * Builds the startDeviceTracking arguments; the request is the route JSON passed as a string,
     * so tests can also pass malformed text.
     */
    static Map<String, Object> start(String request) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("destination", "Lodge");
        arguments.put("guidanceLanguage", "en");
        arguments.put("request", request);
        return arguments;
    }

    /**
     * Fine location is granted before the engine opens, so starts are not refused for permission
     * unless a test denies it later.
     */
    static Host openEngine() {
        Host host = new Host();
        host.grant("android.permission.ACCESS_FINE_LOCATION");
        host.call(ENGINE, "open", Map.of("configPath", CONFIG));
        return host;
    }

    /**
     * Reply and event lines carry a text prefix before the JSON; cutting at the first brace leaves
     * only the state object.
     */
    static JSONObject state(String line) throws Exception {
        return new JSONObject(line.substring(line.indexOf('{')));
    }

    @Test
    public void fixesMoveTheSessionAlongTheRoute() throws Exception {
        Host host = openEngine();
        JSONObject started = state(host.call(ENGINE, "startDeviceTracking", start(ROUTE)));
        assertEquals("locating", started.getString("state"));
        assertNotNull(host.service(NavigationLocationService.class));
        Notification notification = host.notifications().get(0);
        assertEquals("Lodge", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop", notification.actions[0].title.toString());

        // Only the first fix is fresh and has an accuracy; the second was taken 15 s ago and the
        // third has no accuracy, and receivedFixes of 1 below expects neither of them to count.
        host.fix("gps", -22.566, 17.08, 5f, 0, 13f);
        host.fix("gps", -22.5655, 17.08, 5f, 15_000, 13f);
        host.fix("gps", -22.5655, 17.08, null, 0, 13f);
        JSONObject following = state(host.call(ENGINE, "deviceTrackingStatus", null));
        assertEquals("following", following.getString("state"));
        assertEquals(1, following.getInt("receivedFixes"));
        assertEquals("1:1:prepare", following.getJSONObject("guidance").getJSONObject("announcement").getString("id"));
        // The fix is 0.001° of latitude south of the turn, about 110 m; 110 + 617 + 411 + 556 m is
        // about 1.7 km left.
        assertEquals("In 110\u00a0m · Turn right. — 1.7\u00a0km · 3\u00a0min",
                host.notifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Skipping the viewpoint raises the route revision and leaves only the fuel stop
        // unresolved; a skip with no stop ids is then refused.
        JSONObject skipped = state(host.call(ENGINE, "skipNavigationStops", Map.of("stopIds", List.of("viewpoint"))));
        assertEquals("2", skipped.getJSONObject("guidance").getString("routeRevision"));
        assertEquals("[\"fuel-1\"]", skipped.getJSONObject("guidance").getJSONArray("unresolvedStopIds").toString());
        assertEquals(ENGINE + " skipNavigationStops -> error navigation_state null No current stop decision",
                host.call(ENGINE, "skipNavigationStops", Map.of("stopIds", List.of())));

        // About 11 m from the route's last point, close enough for the engine to report arrival.
        host.fix("gps", -22.5601, 17.09, 5f, 0, 2f);
        assertEquals("arrived", state(host.call(ENGINE, "deviceTrackingStatus", null)).getString("state"));
        JSONObject ended = state(host.call(ENGINE, "stopDeviceTracking", null));
        assertEquals("ended user_stopped", ended.getString("state") + " " + ended.getString("reason"));
        assertNull(host.service(NavigationLocationService.class));
    }

    @Test
    public void theStreamSendsTheStateAtOnceAndOnEveryChange() throws Exception {
        Host host = openEngine();
        host.listen(STATE, null);
        // Listening sends the current state at once; before any session it reads ended with reason
        // engine_closed.
        assertEquals(STATE + " event {\"state\":\"ended\",\"reason\":\"engine_closed\",\"guidanceActive\":false,\"deviceTracking\":false,"
                + "\"receivedFixes\":0,\"processedFixes\":0}", host.log.get(host.log.size() - 1));
        host.call(ENGINE, "startDeviceTracking", start(ROUTE));
        host.fix("gps", -22.569, 17.08, 5f, 0, 13f);
        String last = host.log.get(host.log.size() - 1);
        assertTrue(last, last.startsWith(STATE + " event {\"state\":\"following\""));
        host.cancel(STATE, null);
        host.call(ENGINE, "stopDeviceTracking", null);
        // The stop call's reply is the last log line, so an unchanged event just before it shows
        // that no event came after the cancel.
        assertEquals(last, host.log.get(host.log.size() - 2));
    }

    @Test
    public void theNotificationTaskRemovalAndGpsEndTheSession() throws Exception {
        Host host = openEngine();
        host.call(ENGINE, "startDeviceTracking", start(ROUTE));
        // Each ending is checked in turn; a new start works each time because the previous session
        // has ended.
        host.press("Stop");
        assertEquals("user_stopped", state(host.call(ENGINE, "deviceTrackingStatus", null)).getString("reason"));
        host.call(ENGINE, "startDeviceTracking", start(ROUTE));
        host.removeTask();
        assertEquals("task_removed", state(host.call(ENGINE, "deviceTrackingStatus", null)).getString("reason"));
        host.call(ENGINE, "startDeviceTracking", start(ROUTE));
        // Turning GPS off mid-session ends it, and the location service is destroyed with it.
        host.provider("gps", false);
        assertEquals("gps_disabled", state(host.call(ENGINE, "deviceTrackingStatus", null)).getString("reason"));
        assertNull(host.service(NavigationLocationService.class));
    }

    @Test
    public void aStartIsRefusedUnlessItCanTrack() {
        Host host = openEngine();
        String refused = ENGINE + " startDeviceTracking -> error location_unavailable null ";
        // Each refusal is provoked with one condition failing and the others met.
        host.focus(false);
        assertEquals(refused + "Start navigation while the app is visible", host.call(ENGINE, "startDeviceTracking", start(ROUTE)));
        host.focus(true);
        host.provider("gps", false);
        assertEquals(refused + "Precise location and GPS must be enabled", host.call(ENGINE, "startDeviceTracking", start(ROUTE)));
        host.provider("gps", true);
        // A request that is not JSON fails with org.json's parse error text, so only the start of
        // the message is compared.
        assertTrue(host.call(ENGINE, "startDeviceTracking", start("route")).startsWith(refused + "Value route"));
        assertEquals(refused + "missing route", host.call(ENGINE, "startDeviceTracking", start("{}")));
        host.call(ENGINE, "startDeviceTracking", start(ROUTE));
        // While a device session runs, a second start and manual tracking actions through execute
        // are both refused.
        assertEquals(refused + "Stop the current location session first", host.call(ENGINE, "startDeviceTracking", start(ROUTE)));
        assertEquals(ENGINE + " execute -> error navigation_state null Device GPS owns tracking; stop it before manual tracking calls",
                host.call(ENGINE, "execute", Map.of("action", "tracking_session_status", "request", "{}")));
        // With fine location denied, a start gets the same message as with GPS off; the session is
        // stopped first so the running-session refusal does not answer instead.
        host.deny("android.permission.ACCESS_FINE_LOCATION");
        host.call(ENGINE, "stopDeviceTracking", null);
        assertEquals(refused + "Precise location and GPS must be enabled", host.call(ENGINE, "startDeviceTracking", start(ROUTE)));
    }
}
