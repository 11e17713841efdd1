package com.zalvaren.app;

import static com.zalvaren.app.NavigationEngineTest.ENGINE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;


import app.codec2.MercatorProjection;
import app.navigation2.CameraMode;
import app.navigation2.CarMapController;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.robolectric.RobolectricTestRunner;

/** Job C7: the car map on the surface the car host hands over (canvas and vector map, buttons, pan, night). */
@RunWith(RobolectricTestRunner.class)
public class CarMapTest {
    static final String INFO = "{\"version\":1,\"routeKey\":\"r1\",\"language\":\"en\",\"fuel\":{\"short\":\"Fuel in 1 km\","
            + "\"stops\":[{\"name\":\"Engen\",\"lat\":-22.565,\"lon\":17.086,\"kmAhead\":1}]}}";

    Host host;
    CarHost car;
    CarSurface surface;

    /** The phone, and the car host binding the car app; the car then hands over a surface. */
    CarMapController start() {
        host = DeviceTrackingTest.openEngine();
        car = CarHost.of(host);
        car.debuggable(true);
        car.api(6);
        car.bind("com.example.carhost", "certificate");
        surface = CarSurface.available(car.surfaceCallback(), 800, 480, 160);
        return (CarMapController) car.surfaceCallback();
    }

    /** Tracking on the route, moving north towards its right turn; the car reads the state. */
    void drive() {
        host.call(ENGINE, "setCarDisplayInfo", Map.of("info", INFO));
        host.call(ENGINE, "startDeviceTracking", DeviceTrackingTest.start(DeviceTrackingTest.ROUTE));
        host.fix("gps", -22.569, 17.08, 5f, 0, 13f);
        host.fix("gps", -22.5665, 17.08, 5f, 0, 13f);
    }

    /** The screen point of a place under the map's current camera. */
    static float[] screen(CarMapController ctrl, double latitude, double longitude) {
        double x = MercatorProjection.longitudeToX(longitude);
        double y = MercatorProjection.latitudeToY(latitude);
        return new float[] {ctrl.camera.mapToScreenX(x, y), ctrl.camera.mapToScreenY(x, y)};
    }

    @Test
    public void theCanvasMapDrawsThePlaceholderThenTheRouteHeadingUp() {
        CarMapController ctrl = start();
        Bitmap none = surface.frame();
        assertEquals(0xfff2c46d, none.getPixel(544, 202)); // the sun
        drive();
        Bitmap following = surface.frame();
        float[] car = screen(ctrl, -22.5665, 17.08);
        assertEquals(400f, car[0], 1f);
        assertEquals(0xff1a4c57, following.getPixel(400, (int) car[1] - 100)); // the route to come
        assertEquals(0xffc2b49c, following.getPixel(400, (int) car[1] + 100)); // the route passed
        // Past the turn the car heads east, and the map turns with it, smoothly from fix to fix.
        host.fix("gps", -22.565, 17.0825, 5f, 0, 13f);
        host.fix("gps", -22.565, 17.086, 5f, 0, 13f);
        host.fix("gps", -22.565, 17.0865, 5f, 0, 13f);
        assertEquals(90, ctrl.camera.bearingDegrees, 10);
        float[] ahead = screen(ctrl, -22.565, 17.086);
        assertTrue(ahead[1] < screen(ctrl, -22.565, 17.0825)[1] - 100);
    }

    @Test
    public void buttonsZoomAndShowTheOverviewAndGesturesPan() {
        CarMapController ctrl = start();
        drive();
        double scale = ctrl.camera.scale;
        car.click("action_zoom_in");
        assertEquals(scale / 2, ctrl.camera.scale, scale / 100);
        car.click("action_overview");
        assertEquals(CameraMode.OVERVIEW, ctrl.cameraState.mode);
        float[] lodge = screen(ctrl, -22.56, 17.09);
        assertTrue(lodge[0] > 0 && lodge[0] < 800 && lodge[1] > 0 && lodge[1] < 480);
        // A drag down by 150 px moves the map with the finger.
        surface.scroll(0, -150);
        assertEquals(CameraMode.FREE, ctrl.cameraState.mode);
        assertEquals(lodge[1] + 150, screen(ctrl, -22.56, 17.09)[1], 1f);
        double freeScale = ctrl.camera.scale;
        surface.scale(400, 240, 2f);
        assertEquals(freeScale / 2, ctrl.camera.scale, freeScale / 100);
    }

    @Test
    public void anInstalledPackageShowsTheVectorMapAndAFailedOneTheCanvas() throws Exception {
        CarSurface.install("PMTiles\u0003");
        CarMapController ctrl = start();
        drive();
        MapLibreMap map = surface.vectorMap();
        assertNotNull(map);
        assertTrue(ctrl.presentation.mapHidden);
        assertTrue(map.style.layerIds.contains("route-line"));
        String route = ((GeoJsonSource) map.style.sources.get("route")).geoJson.toString();
        assertTrue(route, route.contains("LineString"));
        assertEquals(-22.5665, map.cameraPosition.target.b(), 0.001);

        ctrl.release();
        CarSurface.install("not tiles");
        surface = CarSurface.available(ctrl, 800, 480, 160);
        assertTrue(ctrl.mapDisabled);
        assertNull(surface.vectorMap());
        assertEquals(0xff1a4c57, surface.frame().getPixel(400, (int) screen(ctrl, -22.5665, 17.08)[1] - 100));
    }

    @Test
    public void nightTurnsTheMapDark() {
        start();
        drive();
        assertEquals(0xfff5f0e6, surface.frame().getPixel(5, 5));
        car.night(true);
        assertEquals(0xff182229, surface.frame().getPixel(5, 5));
    }
}
