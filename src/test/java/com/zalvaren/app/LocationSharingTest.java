/*
 * Tests the channel that starts and stops the foreground location service. A start call is checked
 * for background location plus a fine or coarse location permission, then for a non-blank session
 * id and an expiry within the next hour. A successful start shows a notification with a stop
 * action, and stop removes the service again. The session helper is shared with
 * LocationEventsTest.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P1: the "com.zalvaren.app/location" channel starts and stops LiveLocationService. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest {
    static final String CHANNEL = "com.zalvaren.app/location";

    /**
     * Builds start arguments with an absolute expiry by adding expiresIn to the current clock. For
     * example, session("s1", 600_000) ends ten minutes after the call, and a negative value gives
     * a time already past.
     */
    static Map<String, Object> session(String id, long expiresIn) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("sessionId", id);
        arguments.put("expiresAt", System.currentTimeMillis() + expiresIn);
        return arguments;
    }

    @Test
    public void startRunsTheServiceInTheForegroundAndStopEndsIt() {
        Host host = new Host();
        host.grant("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        Map<String, Object> arguments = session("s1", 600_000);
        // With "english" set to true, the notification carries the English texts checked below.
        arguments.put("english", true);
        assertEquals(CHANNEL + " start -> success null", host.call(CHANNEL, "start", arguments));

        LiveLocationService service = host.service(LiveLocationService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Your group can see your location", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop sharing", notification.actions[0].title.toString());

        assertEquals(CHANNEL + " stop -> success null", host.call(CHANNEL, "stop", null));
        // host.service returns null once the service no longer runs.
        assertNull(host.service(LiveLocationService.class));
    }

    @Test
    public void permissionsAreCheckedBeforeTheSession() {
        Host host = new Host();
        // Both refusals share this reply, so the message does not tell which permission was
        // missing.
        String denied = CHANNEL + " start -> error permission_denied null Background location was not granted";
        host.grant("android.permission.ACCESS_FINE_LOCATION");
        // The session id is empty here, yet the reply is permission_denied, so permissions are
        // checked before the session arguments.
        assertEquals(denied, host.call(CHANNEL, "start", session("", 600_000)));
        host.deny("android.permission.ACCESS_FINE_LOCATION");
        host.grant("android.permission.ACCESS_BACKGROUND_LOCATION");
        // With background granted but fine location denied, start is refused the same way.
        assertEquals(denied, host.call(CHANNEL, "start", session("s1", 600_000)));
        assertNull(host.service(LiveLocationService.class));
    }

    @Test
    public void sessionsMustBeNamedAndEndWithinAnHour() {
        Host host = new Host();
        // Coarse location with background passes the permission check, so every refusal below
        // comes from the session check.
        host.grant("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        String invalid = " -> error invalid_session null Invalid or expired sharing session";
        // A blank id, an expiry 1 ms in the past, one 3_700_000 ms ahead (over the 3_600_000 ms in
        // an hour) and a map with neither key are each refused.
        assertEquals(CHANNEL + " start" + invalid, host.call(CHANNEL, "start", session(" ", 600_000)));
        assertEquals(CHANNEL + " start" + invalid, host.call(CHANNEL, "start", session("s1", -1)));
        assertEquals(CHANNEL + " start" + invalid, host.call(CHANNEL, "start", session("s1", 3_700_000)));
        assertEquals(CHANNEL + " start" + invalid, host.call(CHANNEL, "start", new HashMap<>()));
        assertNull(host.service(LiveLocationService.class));
        // A method the channel does not handle is answered "not implemented".
        assertEquals(CHANNEL + " pause -> not implemented", host.call(CHANNEL, "pause", null));
    }

    @Test
    public void aBadArgumentIsAnsweredAsUnavailable() {
        Host host = new Host();
        host.grant("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        Map<String, Object> arguments = session("s1", 600_000);
        // A non-boolean "english" value makes start fail with unavailable rather than letting an
        // exception escape, and the activity is still there afterwards.
        arguments.put("english", "yes");
        assertEquals(CHANNEL + " start -> error unavailable null Location sharing could not start",
                host.call(CHANNEL, "start", arguments));
        assertNotNull(host.activity);
    }
}
