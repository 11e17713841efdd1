/*
 * Covers engine calls that reach the platform. Permission status and permission requests are
 * tested, where the request's reply is held until the dialog result arrives. The test also covers
 * opening the settings screen, download readiness built from network type and free space, and car
 * display info stored in NavigationConfigHolder and passed to its listeners.
 */
package com.zalvaren.app;

import static com.zalvaren.app.NavigationEngineTest.ENGINE;
import static org.junit.Assert.assertEquals;

import app.navigation.NavigationConfigHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs N4-N6: permissions and settings, download readiness, car display info. */
@RunWith(RobolectricTestRunner.class)
public class NavigationSettingsTest {

    @Test
    public void permissionRequestsAreAnsweredWhenTheResultComesBack() {
        Host host = new Host();
        // Status template: authorization and precise change during the test, while the other three
        // fields are expected true throughout.
        String status = "{\"authorization\":\"%s\",\"precise\":%s,\"servicesEnabled\":true,\"notificationsEnabled\":true}";
        assertEquals(ENGINE + " locationPermissionStatus -> success " + String.format(status, "not_granted", false),
                host.call(ENGINE, "locationPermissionStatus", null));
        // The request answers "pending"; its real answer is logged later, when a deny or grant
        // delivers the dialog result.
        assertEquals(ENGINE + " requestLocationPermission -> pending", host.call(ENGINE, "requestLocationPermission", null));
        // While one request waits, another of either kind is refused with navigation_state.
        assertEquals(ENGINE + " requestNavigationNotifications -> error navigation_state null Permission request already active",
                host.call(ENGINE, "requestNavigationNotifications", null));
        host.deny("android.permission.ACCESS_COARSE_LOCATION");
        // Denying coarse location completes the waiting call, and its answer is the newest log
        // entry.
        assertEquals(ENGINE + " requestLocationPermission -> success " + String.format(status, "not_granted", false),
                host.log.get(host.log.size() - 1));
        // Asking again after an answer opens a new dialog.
        assertEquals(ENGINE + " requestLocationPermission -> pending", host.call(ENGINE, "requestLocationPermission", null));
        host.grant("android.permission.ACCESS_COARSE_LOCATION");
        // Only coarse location was granted, so the answer is "granted" with precise still false.
        assertEquals(ENGINE + " requestLocationPermission -> success " + String.format(status, "granted", false),
                host.log.get(host.log.size() - 1));
        // Without window focus, a new permission request is refused.
        host.focus(false);
        assertEquals(ENGINE + " requestNavigationNotifications -> error navigation_state null Request permission while the app is visible",
                host.call(ENGINE, "requestNavigationNotifications", null));
        assertEquals(ENGINE + " openLocationSettings -> success null", host.call(ENGINE, "openLocationSettings", null));
        // openLocationSettings opens the app's details page in system settings from the activity.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", org.robolectric.Shadows.shadowOf(host.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void downloadReadinessReportsUnmeteredWifiAndFreeSpace() {
        Host host = new Host();
        // 8_192_000 bytes free, reported back unchanged as availableBytes.
        host.freeSpace(8_192_000);
        host.network("wifi");
        assertEquals(ENGINE + " downloadReadiness -> success {\"wifi\":true,\"availableBytes\":8192000}",
                host.call(ENGINE, "downloadReadiness", null));
        // Only the network changes, so wifi turns false while availableBytes stays the same.
        host.network("cellular");
        assertEquals(ENGINE + " downloadReadiness -> success {\"wifi\":false,\"availableBytes\":8192000}",
                host.call(ENGINE, "downloadReadiness", null));
    }

    @Test
    public void carDisplayInfoIsStoredAndPassedToTheListeners() {
        Host host = new Host();
        List<Object> heard = new ArrayList<>();
        // The listener records each config it receives as text, so heard shows how many
        // notifications came and with what.
        NavigationConfigHolder.listeners.add((Function1<Object, Object>) config -> heard.add(String.valueOf(config)));
        assertEquals(ENGINE + " setCarDisplayInfo -> success null",
                host.call(ENGINE, "setCarDisplayInfo", Map.of("info", "{\"routeKey\":\"r1\"}")));
        // Sending the same info twice adds only one entry to heard, so an unchanged config does
        // not notify the listeners again.
        host.call(ENGINE, "setCarDisplayInfo", Map.of("info", "{\"routeKey\":\"r1\"}"));
        assertEquals("r1", NavigationConfigHolder.config.optString("routeKey"));
        // Text that is not JSON reaches the listeners as null, giving the final list of one config
        // followed by null.
        host.call(ENGINE, "setCarDisplayInfo", Map.of("info", "not json"));
        assertEquals("[{\"routeKey\":\"r1\"}, null]", heard.toString());
    }
}
