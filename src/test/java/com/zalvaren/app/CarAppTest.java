/*
 * Tests the car app end to end by having CarHost play the Android Auto host while Host plays the
 * phone: each test binds the service, feeds the navigation engine display info, a route and GPS
 * fixes, then checks the printed templates, host calls and log lines. A new Host is made before
 * every test, and because CarHost.of caches one car per Host, no session or context carries over.
 * AllowlistApp replaces only the allowlist resource, which lets the validator be tested on release
 * builds. Most tests call bind first, and startDrive must come after it so that the session sees
 * tracking begin.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.ScreenManager;

import app.navigation.LanguageResolver;
import app.navigation.NavigationBridge;
import app.navigation.NavigationConfigHolder;
import app.navigation2.CarSession;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs C1-C6: the Android Auto host binds WeddingCarAppService and drives it while the phone navigates. */
@RunWith(RobolectricTestRunner.class)
public class CarAppTest {
    /**
     * Phone-side calls go through this channel to the navigation engine.
     */
    static final String ENGINE = "com.zalvaren.app/navigation/engine";
    static final String HOST = "com.example.carhost";

    /** An app whose host allowlist resource holds the entries a test gives. */
    public static class AllowlistApp extends Application {
        /**
         * The field is static so that a test can set it before bind reads the resource; while it
         * is unset, the allowlist id returns null.
         */
        static String[] entries;
        private Resources resources;

        @Override
        public Resources getResources() {
            // The wrapper is built once and reused, and it shares the base assets, metrics and
            // configuration, so every id except the allowlist resolves as usual.
            Resources base = super.getResources();
            if (resources == null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        return id == R.array.hosts_allowlist_sample ? entries : super.getStringArray(id);
                    }
                };
            }
            return resources;
        }
    }

    Host host;
    CarHost car;

    @Before
    public void clearSharedState() {
        // A new Host makes CarHost.of create a new CarHost, because the cached one belongs to the
        // previous Host.
        host = new Host();
        car = CarHost.of(host);
    }

    /**
     * The debuggable flag makes the validator accept any host, and API 6 is high enough for the
     * car alerts; settle runs work posted during binding, such as the first template print.
     */
    void bind() {
        car.debuggable(true);
        car.api(6);
        assertTrue(car.bind(HOST, "certificate"));
        host.settle();
    }

    /** The phone, with car display info, starts tracking a route with a fuel stop. */
    void startDrive() {
        // The display info is set before tracking starts so that the first car update already
        // carries the sunset and fuel alerts and the one fuel stop.
        host.call(ENGINE, "setCarDisplayInfo", Map.of("info", "{\"version\":1,\"routeKey\":\"r\",\"language\":\"en\","
                + "\"sunset\":{\"short\":\"Sunset 18:42\",\"caution\":true,\"alert\":\"Sunset at 18:42\"},"
                + "\"fuel\":{\"short\":\"Fuel\",\"alert\":\"Last fuel for 120 km\",\"stops\":[{\"name\":\"Engen\",\"lat\":-23.3,\"lon\":17.1,\"kmAhead\":85}]}}"));
        host.grant("android.permission.ACCESS_FINE_LOCATION");
        host.call(ENGINE, "open", Map.of("configPath", NavigationEngineTest.CONFIG));
        Map<String, Object> start = new HashMap<>();
        start.put("destination", "Farm Heimat");
        // The route has four points, and its single stop sits on point index 2.
        start.put("request", "{\"language\":\"en\",\"route\":{\"points\":[[-22.57,17.08],[-22.58,17.08],[-22.58,17.083],[-22.59,17.083]],"
                + "\"stops\":[{\"id\":\"fuel-1\",\"point\":2}]}}");
        host.call(ENGINE, "startDeviceTracking", start);
    }

    void fix(double latitude, double longitude) {
        // Every fix is reported from the gps provider with 5 m accuracy.
        host.fix("gps", latitude, longitude, 5f);
    }

    String template() {
        return car.describe(car.template());
    }

    boolean logged(String text) {
        // This is a substring match against every line the car host or the phone has logged so
        // far.
        return host.log.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void debuggableBuildsAcceptEveryHostReleaseBuildsOnlyTheAllowlist() {
        // Without the debuggable flag, and with no allowlist entry for the host, the bind is
        // refused and logged.
        assertFalse(car.bind(HOST, "certificate"));
        assertTrue(logged("car bind " + HOST + " refused"));
        car.debuggable(true);
        assertTrue(car.bind(HOST, "certificate"));
    }

    @Test
    @Config(application = AllowlistApp.class)
    public void theAllowlistNamesHostAndCertificateAndAMalformedEntryRejectsIt() throws Exception {
        StringBuilder digest = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest("certificate".getBytes())) {
            digest.append(String.format("%02x", b));
        }
        // The entry is the upper-case hex SHA-256 of the certificate text, a comma and a space,
        // then the upper-case host; acceptance shows that the test expects case and the space to
        // be ignored.
        AllowlistApp.entries = new String[] {digest.toString().toUpperCase() + ", " + HOST.toUpperCase()};
        // The same host signed with other bytes has a different digest, so it must be refused.
        assertFalse(car.bind(HOST, "another certificate"));
        assertTrue(car.bind(HOST, "certificate"));
        // A valid first entry does not save the bind: one malformed entry makes the validator
        // throw, and CarHost logs the message and refuses.
        AllowlistApp.entries = new String[] {digest + "," + HOST, "no comma"};
        assertFalse(car.bind(HOST, "certificate"));
        assertTrue(logged("car host validator failed: Invalid allowed host entry: 'no comma'"));
    }

    @Test
    public void theSessionStartsItsScreenMapCallbackAndHooksAndReleasesThemAtTheEnd() {
        bind();
        CarSession session = (CarSession) car.session;
        // The first screen is printed during bind, before any drive has started.
        assertTrue(logged("car template NavigationTemplate(navigationInfo: MessageInfo(title: \"Start the drive on your phone\""));
        assertNotNull(session.mapController);
        assertNotNull(session.stateSource);
        assertNotNull(car.carContext.getCarService(NavigationManager.class).navigationManagerCallback);
        assertTrue(NavigationConfigHolder.listeners.contains(session.alertQueue));
        assertEquals(session, LanguageResolver.starter.host);
        // Ending the session has to drop the map controller, the language hook and the alert
        // listener registered at start.
        car.end();
        assertNull(session.mapController);
        assertNull(LanguageResolver.starter);
        assertFalse(NavigationConfigHolder.listeners.contains(session.alertQueue));
    }

    @Test
    public void theTemplateFollowsThePhasesOfTheDrive() throws Exception {
        bind();
        // Before a drive, Help is the template's only action.
        assertTrue(template().contains("actions: [Help]"));
        startDrive();
        // The loading template is checked in the log rather than through template(), because the
        // next state has already replaced it by the time this line runs.
        assertTrue(logged("RoutingInfo(loading: true), actionStrip: ActionStrip(actions: [action_volume_on] [Fuel stations] [Stop])"));
        assertTrue(template().contains("MessageInfo(title: \"Matching your position\", text: \"Decide on the phone once you have stopped\")"));
        // The first fix sits on the route's first point and switches the car to guidance.
        fix(-22.57, 17.08);
        String guiding = template();
        assertTrue(guiding, guiding.contains("icon: icon:turn_left), cue: \"Turn left \"), currentDistance: 1.1 km, nextStep: Step(maneuver: Maneuver(type: 39"));
        assertTrue(guiding, guiding.contains("destinationTravelEstimate: TravelEstimate(remainingDistance: 2.5 km, remainingTimeSeconds: 197"));
        assertTrue(guiding, guiding.contains("mapActionStrip: ActionStrip(actions: [PAN] [action_zoom_in] [action_zoom_out] [action_overview])"));
        // These two fixes move the car onto the last leg and then next to the final point, which
        // counts as arrival.
        fix(-22.58, 17.0815);
        fix(-22.5899, 17.083);
        assertTrue(template().contains("MessageInfo(title: \"Entrance reached\", text: \"Farm Heimat\", image: icon:message_flag)"));
    }

    @Test
    public void theTripGoesToTheHostAndTheHostsStopEndsThePhoneSession() throws Exception {
        bind();
        startDrive();
        fix(-22.57, 17.08);
        assertTrue(logged("car navigationStarted"));
        assertTrue(logged("car updateTrip Trip(loading: true)"));
        assertTrue(logged("car updateTrip Trip(destinations: Destination(name: \"Farm Heimat\"), steps: Step(maneuver: Maneuver(type: 7"));
        assertTrue(logged("stepTravelEstimates: TravelEstimate(remainingDistance: 1.1 km, remainingTimeSeconds: 139"));
        // The host's own stop goes through NavigationManager.onStopNavigation and has to end
        // tracking on the phone.
        CarHost.command(host, "car stop");
        assertFalse(NavigationBridge.cachedInstance.active);
        assertTrue(template().contains("Start the drive on your phone"));
    }

    @Test
    public void sunsetAndFuelAlertsShowOnceFromCarApi5() throws Exception {
        bind();
        startDrive();
        fix(-22.57, 17.08);
        // Each alert id must be shown exactly once, even though the template is rebuilt on every
        // fix.
        assertEquals(1, host.log.stream().filter(line -> line.startsWith("car showAlert Alert(id: 2810, title: \"Sunset at 18:42\", icon: icon:sunset")).count());
        assertEquals(1, host.log.stream().filter(line -> line.startsWith("car showAlert Alert(id: 2811, title: \"Last fuel for 120 km\", icon: icon:fuel")).count());
        host.call(ENGINE, "stopDeviceTracking", null);
        host.log.clear();
        // Lowering the API to 4 applies to the existing car context, so the second drive must show
        // no alert at all.
        car.api(4);
        startDrive();
        assertFalse(logged("car showAlert"));
    }

    @Test
    public void theScreenStackPopsBackWhenNavigationEnds() {
        bind();
        startDrive();
        // This click pushes the fuel stations list on top of the navigation screen.
        CarHost.command(host, "car click Fuel stations");
        assertTrue(template().contains("ListTemplate(singleList: ItemList(items: Row(title: \"Engen\""));
        host.call(ENGINE, "stopDeviceTracking", null);
        // When tracking stops, the pushed list is popped so that only the first screen stays.
        assertEquals(1, car.carContext.getCarService(ScreenManager.class).getStackSize());
        assertTrue(template().contains("Start the drive on your phone"));
    }

    @Test
    public void stopAsksFirstMuteTogglesAndHelpExplains() {
        bind();
        CarHost.command(host, "car click Help");
        assertTrue(template().contains("title: \"How it works\""));
        CarHost.command(host, "car click Back");
        startDrive();
        // The mute action is icon-only, so it is clicked by its icon name, and that name swaps to
        // action_volume_off.
        CarHost.command(host, "car click action_volume_on");
        assertTrue(NavigationBridge.cachedInstance.guidance.muted);
        assertTrue(template().contains("[action_volume_off]"));
        // The first Stop only opens a confirmation; Keep driving leaves navigation running, and
        // the second pair of Stop clicks confirms and ends it.
        CarHost.command(host, "car click Stop");
        assertTrue(template().contains("title: \"Stop navigation?\", headerAction: [BACK], actions: [Keep driving] [Stop])"));
        CarHost.command(host, "car click Keep driving");
        assertTrue(NavigationBridge.cachedInstance.active);
        CarHost.command(host, "car click Stop");
        CarHost.command(host, "car click Stop");
        assertFalse(NavigationBridge.cachedInstance.active);
        assertTrue(logged("car navigationEnded"));
    }

    @Test
    public void theMapFollowsTheCarsDayAndNight() {
        bind();
        CarSession session = (CarSession) car.session;
        // A day/night switch from the car has to reach the map controller's dark mode.
        car.night(true);
        assertTrue(session.mapController.darkMode);
        car.night(false);
        assertFalse(session.mapController.darkMode);
    }
}
