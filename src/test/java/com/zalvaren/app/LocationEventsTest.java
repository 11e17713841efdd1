/*
 * Checks the event stream that reports location fixes and the end of each sharing session. Each
 * test starts with a subscriber listening and a running session "s1" that has ten minutes left. It
 * then feeds fixes, channel calls, a notification action or clock advances into the Host and
 * compares the events the host logged.
 */
package com.zalvaren.app;

import static com.zalvaren.app.LocationSharingTest.CHANNEL;
import static com.zalvaren.app.LocationSharingTest.session;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P2: "com.zalvaren.app/location/events" carries fixes and the end of each session. */
@RunWith(RobolectricTestRunner.class)
public class LocationEventsTest {
    static final String EVENTS = "com.zalvaren.app/location/events";
    Host host;

    @Before
    public void listen() {
        host = new Host();
        host.grant("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        host.listen(EVENTS, null);
        host.call(CHANNEL, "start", session("s1", 600_000));
        // Clearing here makes index 0 the first entry produced by the test itself, which the fix
        // check below relies on.
        host.log.clear();
    }

    private void assertEvents(String... events) {
        // Keeps only log lines that begin with the events channel name, so call replies drop out;
        // with no arguments it asserts that no event was logged.
        assertEquals(Arrays.asList(events), host.log.stream().filter(l -> l.startsWith(EVENTS)).toList());
    }

    @Test
    public void fixesArriveUntilStopEndsTheSession() {
        host.fix("gps", -22.5, 17.25, 5f);
        host.call(CHANNEL, "stop", null);
        host.fix("gps", -22.6, 17.3, 5f);
        // The timestamp differs on every run, so the entry is cut after its last colon and only
        // the prefix up to "timestamp": is compared.
        String fix = host.log.get(0);
        assertEquals(EVENTS + " event {\"type\":\"location\",\"sessionId\":\"s1\",\"latitude\":-22.5,\"longitude\":17.25,\"accuracy\":5,\"timestamp\":",
                fix.substring(0, fix.lastIndexOf(':') + 1));
        // The stopped event is the third entry and nothing follows it, so the fix sent after stop
        // produces no event.
        assertEquals(EVENTS + " event {\"type\":\"stopped\",\"sessionId\":\"s1\"}", host.log.get(2));
        assertEquals(3, host.log.size());
    }

    @Test
    public void aNewSessionReplacesTheRunningOne() {
        host.call(CHANNEL, "start", session("s2", 600_000));
        assertEvents(EVENTS + " event {\"type\":\"stopped\",\"sessionId\":\"s1\"}");
    }

    @Test
    public void theNotificationsStopActionEndsTheSession() throws Exception {
        shadowOf(host.service(LiveLocationService.class)).getLastForegroundNotification().actions[0].actionIntent.send();
        host.settle();
        assertEvents(EVENTS + " event {\"type\":\"stopped\",\"sessionId\":\"s1\"}");
    }

    @Test
    public void theSessionEndsAtItsExpiry() {
        // Restarting under the same id logs no stopped event, as the empty check after one second
        // shows; after 2.5 seconds the two-second expiry has passed.
        host.call(CHANNEL, "start", session("s1", 2_000));
        host.advance(1_000);
        assertEvents();
        host.advance(1_500);
        assertEvents(EVENTS + " event {\"type\":\"stopped\",\"sessionId\":\"s1\"}");
    }

    @Test
    public void cancelStopsTheEvents() {
        // Once the subscription is cancelled, neither the fix nor the stop reaches the log under
        // the events channel name.
        host.cancel(EVENTS, null);
        host.fix("gps", -22.5, 17.25, 5f);
        host.call(CHANNEL, "stop", null);
        assertEvents();
    }
}
