/*
 * Draws an offline car-navigation map in a MapLibre MapView and keeps its route overlays and
 * camera in step with the navigation state. The view is created in the constructor. loadStyle
 * builds a style JSON that points at a local pmtiles archive and glyph folder, and addCarLayers
 * adds the car icons, GeoJSON sources and overlay layers on top of it. updateCarState is the
 * per-frame entry point: it rewrites the route, driven path, turn arrow, maneuver dot, fuel stops,
 * vehicle icon and camera from a MapState and a CameraState. It caches keys for each part so that
 * parts whose inputs have not changed are not rebuilt.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.camera.quirk.PointFormatter;
import app.translate.Route;
import fuel.FuelInfo;
import route.RouteSummary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

import app.codec2.MarkerIconPainter;
import app.codec2.SafariIconFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds one MapView together with the cached keys that updateCarState compares against. Those keys
 * are only meaningful for the style they were computed on, so loadStyle clears them whenever it
 * builds a new style.
 */
public final class CarRouteMap {
    /**
     * Only used as the base of the style's file URIs, so the glyphs folder and namibia.pmtiles are
     * looked up next to this file's location.
     */
    public final File dataFile;
    /**
     * Compared against "de" and "es" in loadStyle to pick POI category labels; any other value
     * falls back to the English words.
     */
    public final String language;
    /**
     * Divides the camera resolution when the zoom is derived, so a larger factor gives a smaller
     * zoom for the same metres per pixel.
     */
    public final float scaleFactor;
    public final PresentationDismisser paddingX;
    public final PresentationDismisser paddingY;

    /**
     * Read only when the style and car layers are built, so flipping it changes nothing on screen
     * until loadStyle runs again.
     */
    public boolean nightMode;
    public final MapView mapView;

    /**
     * Set outside the code shown here; release clears it, and updateCarState and loadStyle do
     * nothing while it is null.
     */
    public MapLibreMap map;
    /**
     * Null while no style is loaded; loadStyle clears it first, and updateCarState parks its input
     * in pendingState while it is null.
     */
    public Style style;

    /**
     * Route id plus vertex count, for example "r7:412", of the route last drawn into the "route"
     * source; null means no route is drawn.
     */
    public String routeKey;
    /**
     * Progress distance at the last route redraw. NaN forces the next update to redraw, because
     * comparisons with NaN fail.
     */
    public double lastProgress;
    /**
     * Fuel label title plus the formatted stops last pushed to car-fuel-stops; the fuel features
     * are rebuilt only when this changes.
     */
    public String lastLabel;
    /**
     * Rounded camera target, zoom, bearing, tilt and padding from the last camera move; null marks
     * the next move as the first frame.
     */
    public String lastCameraKey;
    /**
     * Turn index times ten plus a zoom-band bit for the arrow last drawn, or -1 when none was
     * drawn.
     */
    public int lastFrameKey;
    /**
     * Holds the latest state and camera that arrived before a style existed; each such call
     * overwrites it, and a successful update clears it.
     */
    public kotlin.Pair pendingState;

    public CarRouteMap(
            Context context,
            File dataFile,
            boolean nightMode,
            String language,
            float scaleFactor,
            PresentationDismisser paddingX,
            PresentationDismisser paddingY
    ) {
        this.dataFile = dataFile;
        this.nightMode = nightMode;
        this.language = language;
        this.scaleFactor = scaleFactor;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        // NaN rather than 0 so the first route update always passes the redraw test.
        this.lastProgress = Double.NaN;
        // Matches the key for "no arrow", so clearing the arrow on the very first frame is
        // skipped; the arrow sources start out empty anyway.
        this.lastFrameKey = -1;

        Context appContext = context.getApplicationContext();
        // MapLibre has to be initialised with the application context before any MapView is
        // constructed.
        MapLibre.getInstance(appContext);

        MapLibreMapOptions options = MapLibreMapOptions.a(context);
        options.S = true;
        options.o = false;
        options.t = false;
        options.x = false;
        options.E = false;
        options.H = false;

        MapView view = new MapView(context, options);
        this.mapView = view;
        view.m.f.add(new RequestBody(this));
        view.a(new SessionCallback(this));

        // Caps rendering at 20 frames per second; any failure is ignored, so the map still works
        // uncapped.
        try {
            view.setMaximumFps(20);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Replaces a line source's data with one LineString through the given points. A missing source
     * is skipped silently, so callers may run before addCarLayers has created it.
     */
    public static void updateLineSource(Style style, String sourceId, ArrayList points) {
        GeoJsonSource source = (GeoJsonSource) style.l(sourceId);
        if (source == null) {
            return;
        }

        FeatureCollection featureCollection;
        // A LineString needs at least two positions, so zero or one point (or null) sends the
        // fallback collection instead. This is how callers erase a line.
        if (points == null || points.size() < 2) {
            featureCollection = FeatureCollection.fromFeatures(CollectionsKt.emptyList());
        } else {
            Feature nativeFeature = Feature.fromGeometry(LineString.fromLngLats(points));
            featureCollection = FeatureCollection.fromFeature(nativeFeature);
        }
        source.l(featureCollection);
    }

    /**
     * Adds icons, seven GeoJSON sources and the car overlay layers to a style. Layers are placed
     * relative to "route-casing" and "route-line" from loadStyle's JSON and to each other, so this
     * must run on that style, in this order, after those layers exist.
     */
    public final void addCarLayers(Style style) {
        List unpaved = MapLayerBuilder.unpavedSurfaces;
        kotlin.Pair colors = MapLayerBuilder.themeColors(this.nightMode);
        String routeColor = (String) colors.getSecond();

        // Two safari bitmaps differ only by the boolean passed; updateCarState chooses between
        // these ids per frame through the position feature's icon property.
        Bitmap safariActive = SafariIconFactory.create(2.0F, false);
        safariActive.setDensity(320);
        style.a("car-safari", safariActive, false);

        Bitmap safariIdle = SafariIconFactory.create(2.0F, true);
        safariIdle.setDensity(320);
        style.a("car-safari-idle", safariIdle, false);

        // An 80×80 canvas, so half = 40 puts the marker at its centre; the grey variant below uses
        // the same centre with the flag set to true.
        Bitmap fuelIcon = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        fuelIcon.getClass();
        Canvas canvas = new Canvas(fuelIcon);
        float half = (float) 80 / 2;
        MarkerIconPainter.drawMarker(canvas, half, half, 2.0F, false);
        fuelIcon.setDensity(320);
        style.a("car-fuel", fuelIcon, false);

        Bitmap fuelGreyIcon = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        fuelGreyIcon.getClass();
        canvas = new Canvas(fuelGreyIcon);
        MarkerIconPainter.drawMarker(canvas, half, half, 2.0F, true);
        fuelGreyIcon.setDensity(320);
        style.a("car-fuel-grey", fuelGreyIcon, false);

        // The canvas is scaled by 2, so the drawing uses a 48×64 unit space. The pole runs from
        // (4,62) up to (4,6), the triangle flag hangs off its top, and a translucent dot sits at
        // its foot. The destination layer anchors this icon bottom-left, which puts the pole foot
        // near the point.
        Bitmap finishIcon = Bitmap.createBitmap(96, 128, Bitmap.Config.ARGB_8888);
        finishIcon.getClass();
        Canvas finishCanvas = new Canvas(finishIcon);
        finishCanvas.scale(2.0F, 2.0F);
        Paint poleColor = new Paint(1);
        poleColor.setColor(this.nightMode ? -1708821 : -15064270);
        poleColor.setStrokeWidth(3.0F);
        poleColor.setStrokeCap(Paint.Cap.ROUND);
        finishCanvas.drawLine(4.0F, 62.0F, 4.0F, 6.0F, poleColor);
        poleColor.setColor(-2524340);
        poleColor.setStyle(Paint.Style.FILL);
        Path flag = new Path();
        flag.moveTo(5.0F, 6.0F);
        flag.lineTo(40.0F, 16.0F);
        flag.lineTo(5.0F, 28.0F);
        flag.close();
        finishCanvas.drawPath(flag, poleColor);
        poleColor.setColor(Color.argb(80, 0, 0, 0));
        finishCanvas.drawCircle(4.0F, 62.0F, 3.0F, poleColor);
        finishIcon.setDensity(320);
        style.a("car-flag", finishIcon, false);

        // The same arrow path is stroked 7 px wide in the casing colour and then filled white, so
        // the stroke's outer half shows as an outline round the fill.
        Bitmap arrowHead = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        arrowHead.getClass();
        Canvas arrowCanvas = new Canvas(arrowHead);
        Path arrow = new Path();
        arrow.moveTo(30.0F, 6.0F);
        arrow.lineTo(54.0F, 44.0F);
        arrow.lineTo(30.0F, 36.0F);
        arrow.lineTo(6.0F, 44.0F);
        arrow.close();
        Paint casePaint = new Paint(1);
        casePaint.setColor(this.nightMode ? -16051947 : -15582653);
        casePaint.setStyle(Paint.Style.STROKE);
        casePaint.setStrokeWidth(7.0F);
        casePaint.setStrokeJoin(Paint.Join.ROUND);
        arrowCanvas.drawPath(arrow, casePaint);
        casePaint.setColor(-1);
        casePaint.setStyle(Paint.Style.FILL);
        arrowCanvas.drawPath(arrow, casePaint);
        arrowHead.setDensity(320);
        style.a("car-arrow-head", arrowHead, false);

        // Every car source starts as an empty collection, so each layer can be added now and
        // filled later by updateCarState.
        String[] sources = new String[]{
                "car-driven", "car-maneuver", "car-arrow", "car-arrow-head",
                "car-fuel-stops", "car-destination", "car-position"
        };
        for (String sourceId : (List<String>) CollectionsKt.listOf(sources)) {
            GeoJsonSource source = new GeoJsonSource();
            source.initialize(sourceId, null);
            FeatureCollection emptyCollection = FeatureCollection.fromFeatures(new ArrayList());
            source.l(emptyCollection);
            style.e(source);
        }

        // The driven path is positioned against "route-casing", so it relates to the route drawing
        // rather than floating over every other layer.
        Layer drivenLayer = new LineLayer("car-driven", "car-driven");
        String drivenColor = this.nightMode ? "#4A5A60" : "#B7AC99";
        drivenLayer.f(
                new xd.b_2("line-color", drivenColor),
                new xd.b_2("line-width", 6.0F),
                new xd.a("line-cap", "round"),
                new xd.a("line-join", "round")
        );
        style.d(drivenLayer, "route-casing");

        // White dot ringed in the theme's route colour, marking the next maneuver vertex.
        Layer maneuverLayer = new CircleLayer("car-maneuver", "car-maneuver");
        maneuverLayer.f(
                new xd.b_2("circle-radius", 7.0F),
                new xd.b_2("circle-color", "#FFFFFF"),
                new xd.b_2("circle-stroke-color", routeColor),
                new xd.b_2("circle-stroke-width", 3.5F)
        );
        style.c(maneuverLayer, "route-line");

        // Casing 11 px under a 6 px white line leaves a 2.5 px border on each side; both layers
        // read the same "car-arrow" source.
        Layer arrowCasing = new LineLayer("car-arrow-casing", "car-arrow");
        String casingHex = this.nightMode ? "#0B1115" : "#123A43";
        arrowCasing.f(
                new xd.b_2("line-color", casingHex),
                new xd.b_2("line-width", 11.0F),
                new xd.a("line-cap", "round"),
                new xd.a("line-join", "round")
        );
        style.c(arrowCasing, "car-maneuver");

        Layer arrowLine = new LineLayer("car-arrow", "car-arrow");
        arrowLine.f(
                new xd.b_2("line-color", "#FFFFFF"),
                new xd.b_2("line-width", 6.0F),
                new xd.a("line-cap", "round"),
                new xd.a("line-join", "round")
        );
        style.c(arrowLine, "car-arrow-casing");

        // Rotation comes from each feature's "bearing" property and is aligned to the map. The
        // arrow therefore keeps pointing along the road while the map rotates or pitches.
        Layer arrowSymbol = new SymbolLayer("car-arrow-head", "car-arrow-head");
        arrowSymbol.f(
                new xd.a("icon-image", "car-arrow-head"),
                new xd.a("icon-size", 0.85F),
                new xd.a("icon-rotate", wd.g_2.b("bearing")),
                new xd.a("icon-rotation-alignment", "map"),
                new xd.a("icon-pitch-alignment", "map"),
                new xd.a("icon-allow-overlap", Boolean.TRUE),
                new xd.a("icon-ignore-placement", Boolean.TRUE)
        );
        style.c(arrowSymbol, "car-arrow");

        // Icon and text both come from feature properties, so one layer can show available and
        // grey pumps and label just one of them. The text is optional, so a collision drops only
        // the label and keeps the icon.
        Layer fuelSymbol = new SymbolLayer("car-fuel-stops", "car-fuel-stops");
        fuelSymbol.f(
                new xd.a("icon-image", wd.g_2.b("icon")),
                new xd.a("icon-size", 0.8F),
                new xd.a("icon-allow-overlap", Boolean.TRUE),
                new xd.a("icon-ignore-placement", Boolean.TRUE),
                new xd.a("text-field", wd.g_2.b("label")),
                new xd.a("text-font", new String[]{"Noto Sans Regular"}),
                new xd.a("text-size", 15.0F),
                new xd.a("text-anchor", "left"),
                new xd.a("text-offset", new Float[]{1.3F, 0.0F}),
                new xd.a("text-optional", Boolean.TRUE),
                new xd.b_2("text-color", this.nightMode ? "#F2E3C4" : "#1A2332"),
                new xd.b_2("text-halo-color", this.nightMode ? "#182229" : "#FFFDF8"),
                new xd.b_2("text-halo-width", 2.5F)
        );
        style.b(fuelSymbol);

        // Shows the car-flag icon with the feature's "name" beside it, offset right and up so the
        // text clears the pole; it wraps at 12 ems.
        Layer destinationSymbol = new SymbolLayer("car-destination", "car-destination");
        destinationSymbol.f(
                new xd.a("icon-image", "car-flag"),
                new xd.a("icon-size", 0.7F),
                new xd.a("icon-anchor", "bottom-left"),
                new xd.a("icon-allow-overlap", Boolean.TRUE),
                new xd.a("icon-ignore-placement", Boolean.TRUE),
                new xd.a("text-field", wd.g_2.b("name")),
                new xd.a("text-font", new String[]{"Noto Sans Regular"}),
                new xd.a("text-size", 15.0F),
                new xd.a("text-anchor", "left"),
                new xd.a("text-offset", new Float[]{1.6F, -1.4F}),
                new xd.a("text-optional", Boolean.TRUE),
                new xd.a("text-max-width", 12.0F),
                new xd.b_2("text-color", this.nightMode ? "#E5ECEB" : "#1A2332"),
                new xd.b_2("text-halo-color", this.nightMode ? "#182229" : "#FFFDF8"),
                new xd.b_2("text-halo-width", 2.5F)
        );
        style.b(destinationSymbol);

        // The icon id and rotation come from the feature, so a single feature switches between the
        // active and idle safari images.
        Layer positionSymbol = new SymbolLayer("car-position", "car-position");
        positionSymbol.f(
                new xd.a("icon-image", wd.g_2.b("icon")),
                new xd.a("icon-size", 0.62F),
                new xd.a("icon-rotate", wd.g_2.b("bearing")),
                new xd.a("icon-rotation-alignment", "map"),
                new xd.a("icon-pitch-alignment", "map"),
                new xd.a("icon-allow-overlap", Boolean.TRUE),
                new xd.a("icon-ignore-placement", Boolean.TRUE)
        );
        style.b(positionSymbol);
    }

    /**
     * Pauses the renderer and shuts the view down, logging any failure instead of throwing. The
     * map and style are always nulled, even on failure, so later updates and loadStyle calls
     * return early.
     */
    public final void release() {
        MapView view = this.mapView;
        try {
            MapRenderer renderer = view.u;
            if (renderer != null) {
                renderer.onPause();
            }
            view.i();
            view.e();
        } catch (Throwable error) {
            Log.w("WeddingCar", "Car map release failed", error);
        }

        this.map = null;
        this.style = null;
    }

    /**
     * Rebuilds the whole style from JSON. It returns early when no map is attached yet, and resets
     * every cache first so the next updateCarState redraws all overlays on the fresh style.
     */
    public final void loadStyle() {
        MapLibreMap vMap = this.map;
        if (vMap == null) {
            return;
        }

        // With routeKey null and lastProgress NaN the route is redrawn. With lastCameraKey null
        // the next camera move counts as a first frame, and with lastFrameKey -1 the arrow is
        // rebuilt whenever a turn is pending.
        this.style = null;
        this.routeKey = null;
        this.lastLabel = null;
        this.lastProgress = Double.NaN;
        this.lastCameraKey = null;
        this.lastFrameKey = -1;

        try {
            List unpaved = MapLayerBuilder.unpavedSurfaces;
            boolean night = this.nightMode;
            // Exact, case-sensitive matches; "DE" or "de-AT" both fall through to English.
            boolean de = this.language.equals("de");
            boolean es = this.language.equals("es");

            String tracks = "track";

            // Unpaved roads: an unpaved surface, or a track without a paved surface
            Object[] filter = new Object[]{
                    "any",
                    MapLayerBuilder.toJsonArray(
                            "match",
                            MapLayerBuilder.toJsonArray("get", "surface"),
                            new JSONArray(MapLayerBuilder.unpavedSurfaces),
                            Boolean.TRUE,
                            Boolean.FALSE
                    ),
                    MapLayerBuilder.toJsonArray(
                            "all",
                            MapLayerBuilder.toJsonArray("==", MapLayerBuilder.toJsonArray("get", "class"), tracks),
                            MapLayerBuilder.toJsonArray(
                                    "!",
                                    MapLayerBuilder.toJsonArray(
                                            "match",
                                            MapLayerBuilder.toJsonArray("get", "surface"),
                                            new JSONArray(MapLayerBuilder.pavedSurfaces),
                                            Boolean.TRUE,
                                            Boolean.FALSE
                                    )
                            )
                    )
            };

            // One boolean expression, true for unpaved roads, shared by road-case, roads,
            // roads-gravel and roads-gravel-dash so they always agree on which roads are unpaved.
            JSONArray filterExpr = MapLayerBuilder.toJsonArray(filter);
            // Maps a POI class to a localised category word, falling back to the empty string. For
            // example, with language "es", "hospital" gives "Hospital" because there is no Spanish
            // variant, while "de" gives "Krankenhaus".
            JSONArray fuelFilter = MapLayerBuilder.toJsonArray(
                    "match",
                    MapLayerBuilder.toJsonArray("get", "class"),
                    "fuel", de ? "Tankstelle" : es ? "Gasolinera" : "Fuel",
                    "hospital", de ? "Krankenhaus" : "Hospital",
                    "clinic", de ? "Klinik" : es ? "Clínica" : "Clinic",
                    "police", de ? "Polizei" : es ? "Policía" : "Police",
                    ""
            );

            // True only for classes listed in amenityTypes; both POI layers use it, so a dot never
            // appears without its label candidate.
            JSONArray poiFilter = MapLayerBuilder.toJsonArray(
                    "match",
                    MapLayerBuilder.toJsonArray("get", "class"),
                    new JSONArray(MapLayerBuilder.amenityTypes),
                    Boolean.TRUE,
                    Boolean.FALSE
            );

            kotlin.Pair colors = MapLayerBuilder.themeColors(this.nightMode);
            String casingColor = (String) colors.getFirst();
            String routeColor = (String) colors.getSecond();

            // The file's URI string is reduced to basePath, the prefix under which
            // "/glyphs/{fontstack}/{range}.pbf" and "/namibia.pmtiles" are resolved.
            String sourcePathExpr = Uri.fromFile(this.dataFile).toString();
            sourcePathExpr.getClass();
            String basePath = StringsKt.trimEnd(sourcePathExpr, '/');

            // Layers draw in list order, later ones on top: background, parks, polygon-only water,
            // buildings, road casing, paved and unpaved roads with a dash overlay, route casing
            // and line, then road refs, road names, POI dots, POI labels and places. Road refs and
            // names are exclusive, because names are shown only for roads without a ref. POI dot
            // radius goes linearly from 5 at zoom 12 to 8 at zoom 16, so it is 6.5 at zoom 14.
            String styleJson = MapLayerBuilder.toJsonObject(
                    new kotlin.Pair("version", 8),
                    new kotlin.Pair("name", "Namibia · offline"),
                    new kotlin.Pair("glyphs", basePath + "/glyphs/{fontstack}/{range}.pbf"),
                    new kotlin.Pair("sources", MapLayerBuilder.toJsonObject(
                            new kotlin.Pair("namibia", MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("type", "vector"),
                                    new kotlin.Pair("url", "pmtiles://" + basePath + "/namibia.pmtiles"),
                                    new kotlin.Pair("attribution", "© OpenStreetMap contributors")
                            )),
                            new kotlin.Pair("route", MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("type", "geojson"),
                                    new kotlin.Pair("data", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("type", "FeatureCollection"),
                                            new kotlin.Pair("features", new JSONArray())
                                    ))
                            ))
                    )),
                    new kotlin.Pair("layers", MapLayerBuilder.toJsonArray(
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "background"),
                                    new kotlin.Pair("type", "background"),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("background-color", !night ? "#F5F0E6" : "#182229")
                                    ))
                            ),
                            MapLayerBuilder.fillLayer("parks", "parks", !night ? "#DFE6D7" : "#24372E"),
                            MapLayerBuilder.fillLayer("water", "water", !night ? "#B9D3D9" : "#203F4B")
                                    .put("filter", MapLayerBuilder.toJsonArray(
                                    "==",
                                    MapLayerBuilder.toJsonArray("geometry-type"),
                                    "Polygon"
                            )),
                            MapLayerBuilder.fillLayer("buildings", "buildings", !night ? "#E1D8CA" : "#354149"),
                            MapLayerBuilder.lineLayer(
                                    "road-case",
                                    MapLayerBuilder.toJsonArray(
                                            "case",
                                            filterExpr,
                                            !night ? "#B08A57" : "#7C6848",
                                            !night ? "#C0B7A7" : "#65716E"
                                    ),
                                    7.0,
                                    null,
                                    24
                            ),
                            MapLayerBuilder.lineLayer(
                                    "roads",
                                    !night ? "#FFFFFF" : "#424F54",
                                    5.0,
                                    MapLayerBuilder.toJsonArray("!", filterExpr),
                                    16
                            ),
                            MapLayerBuilder.lineLayer(
                                    "roads-gravel",
                                    !night ? "#F3E6CB" : "#3B3A33",
                                    5.0,
                                    filterExpr,
                                    16
                            ),
                            MapLayerBuilder.lineLayer(
                                    "roads-gravel-dash",
                                    !night ? "#C58A45" : "#B89260",
                                    5.0,
                                    filterExpr,
                                    MapLayerBuilder.toJsonArray(2, 1.4)
                            ),
                            MapLayerBuilder.routeLayer("route-casing", casingColor, 11.0, 0.95),
                            MapLayerBuilder.routeLayer("route-line", routeColor, 7.0, 1.0),
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "road-refs"),
                                    new kotlin.Pair("type", "symbol"),
                                    new kotlin.Pair("source", "namibia"),
                                    new kotlin.Pair("source-layer", "roads"),
                                    new kotlin.Pair("minzoom", 9),
                                    new kotlin.Pair("filter", MapLayerBuilder.toJsonArray("has", "ref")),
                                    new kotlin.Pair("layout", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("symbol-placement", "line"),
                                            new kotlin.Pair("symbol-spacing", 320),
                                            new kotlin.Pair("text-field", MapLayerBuilder.toJsonArray("get", "ref")),
                                            new kotlin.Pair("text-font", MapLayerBuilder.toJsonArray("Noto Sans Regular")),
                                            new kotlin.Pair("text-size", 14),
                                            new kotlin.Pair("text-letter-spacing", 0.05)
                                    )),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("text-color", !night ? "#1A2332" : "#F2E3C4"),
                                            new kotlin.Pair("text-halo-color", !night ? "#FFFDF8" : "#182229"),
                                            new kotlin.Pair("text-halo-width", 2.5)
                                    ))
                            ),
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "road-labels"),
                                    new kotlin.Pair("type", "symbol"),
                                    new kotlin.Pair("source", "namibia"),
                                    new kotlin.Pair("source-layer", "roads"),
                                    new kotlin.Pair("minzoom", 11),
                                    new kotlin.Pair("filter", MapLayerBuilder.toJsonArray(
                                            "all",
                                            MapLayerBuilder.toJsonArray(
                                                    "!",
                                                    MapLayerBuilder.toJsonArray("has", "ref")
                                            ),
                                            MapLayerBuilder.toJsonArray("has", "name")
                                    )),
                                    new kotlin.Pair("layout", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("symbol-placement", "line"),
                                            new kotlin.Pair("text-field", MapLayerBuilder.toJsonArray("get", "name")),
                                            new kotlin.Pair("text-font", MapLayerBuilder.toJsonArray("Noto Sans Regular")),
                                            new kotlin.Pair("text-size", 13)
                                    )),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("text-color", !night ? "#40504F" : "#E5ECEB"),
                                            new kotlin.Pair("text-halo-color", !night ? "#FFFDF8" : "#182229"),
                                            new kotlin.Pair("text-halo-width", 2)
                                    ))
                            ),
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "poi-dots"),
                                    new kotlin.Pair("type", "circle"),
                                    new kotlin.Pair("source", "namibia"),
                                    new kotlin.Pair("source-layer", "poi"),
                                    new kotlin.Pair("minzoom", 12),
                                    new kotlin.Pair("filter", poiFilter),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("circle-radius", MapLayerBuilder.toJsonArray(
                                                    "interpolate",
                                                    MapLayerBuilder.toJsonArray("linear"),
                                                    MapLayerBuilder.toJsonArray("zoom"),
                                                    12,
                                                    5,
                                                    16,
                                                    8
                                            )),
                                            new kotlin.Pair("circle-color", MapLayerBuilder.toJsonArray(
                                                    "match",
                                                    MapLayerBuilder.toJsonArray("get", "class"),
                                                    "fuel", !night ? "#B5502F" : "#E38A6B",
                                                    "police", !night ? "#2F4A8A" : "#8EA8E0",
                                                    !night ? "#C0392B" : "#EF7A76"
                                            )),
                                            new kotlin.Pair("circle-stroke-color", !night ? "#FFFFFF" : "#10161D"),
                                            new kotlin.Pair("circle-stroke-width", 2)
                                    ))
                            ),
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "poi-labels"),
                                    new kotlin.Pair("type", "symbol"),
                                    new kotlin.Pair("source", "namibia"),
                                    new kotlin.Pair("source-layer", "poi"),
                                    new kotlin.Pair("minzoom", 12),
                                    new kotlin.Pair("filter", poiFilter),
                                    new kotlin.Pair("layout", MapLayerBuilder.toJsonObject(
                                            // Category only below zoom 14, category and name from there on
                                            new kotlin.Pair("text-field", MapLayerBuilder.toJsonArray(
                                                    "step",
                                                    MapLayerBuilder.toJsonArray("zoom"),
                                                    fuelFilter,
                                                    14,
                                                    MapLayerBuilder.toJsonArray(
                                                            "case",
                                                            MapLayerBuilder.toJsonArray("has", "name"),
                                                            MapLayerBuilder.toJsonArray(
                                                                    "concat",
                                                                    fuelFilter,
                                                                    "\n",
                                                                    MapLayerBuilder.toJsonArray("get", "name")
                                                            ),
                                                            fuelFilter
                                                    )
                                            )),
                                            new kotlin.Pair("text-font", MapLayerBuilder.toJsonArray("Noto Sans Regular")),
                                            new kotlin.Pair("text-size", 13),
                                            new kotlin.Pair("text-anchor", "left"),
                                            new kotlin.Pair("text-justify", "left"),
                                            new kotlin.Pair("text-offset", MapLayerBuilder.toJsonArray(0.9, 0)),
                                            new kotlin.Pair("text-max-width", 9)
                                    )),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("text-color", !night ? "#40504F" : "#E5ECEB"),
                                            new kotlin.Pair("text-halo-color", !night ? "#FFFDF8" : "#182229"),
                                            new kotlin.Pair("text-halo-width", 2)
                                    ))
                            ),
                            MapLayerBuilder.toJsonObject(
                                    new kotlin.Pair("id", "places"),
                                    new kotlin.Pair("type", "symbol"),
                                    new kotlin.Pair("source", "namibia"),
                                    new kotlin.Pair("source-layer", "places"),
                                    new kotlin.Pair("layout", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("text-field", MapLayerBuilder.toJsonArray("get", "name")),
                                            new kotlin.Pair("text-font", MapLayerBuilder.toJsonArray("Noto Sans Regular")),
                                            new kotlin.Pair("text-size", 15)
                                    )),
                                    new kotlin.Pair("paint", MapLayerBuilder.toJsonObject(
                                            new kotlin.Pair("text-color", !night ? "#1A2332" : "#E5ECEB"),
                                            new kotlin.Pair("text-halo-color", !night ? "#FFFDF8" : "#182229"),
                                            new kotlin.Pair("text-halo-width", 2)
                                    ))
                            )
                    ))
            ).toString();

            // The style JSON string is handed over through this builder's q field.
            o9.b_2 styleBuilder = new o9.b_2(10);
            styleBuilder.q = styleJson;
            // Style loading continues asynchronously; the style field stays null until it is set
            // elsewhere, so updates arriving meanwhile are parked in pendingState.
            vMap.s(styleBuilder, new StyleLoadedCallback(this));
        } catch (Throwable error) {
            // Rethrows anything, including the checked JSONException from the JSON builders,
            // without this method declaring it.
            throw sneakyThrow(error);
        }
    }

    /**
     * Applies one navigation frame. It redraws the route split at the live position, the
     * turn-arrow preview, the maneuver dot, the fuel stops and the vehicle icon, then moves the
     * camera. Each part is compared against its cached key so unchanged parts are skipped.
     */
    public final void updateCarState(MapState state, GeoTransform camera) {
        state.getClass();

        int index;

        CameraMode cameraMode = state.cameraMode;
        // Without a camera the call is dropped entirely and not even kept as pending.
        if (camera == null) {
            return;
        }

        Style style = this.style;
        // No style yet: only the newest state/camera pair is kept, and nothing is drawn.
        if (style == null) {
            this.pendingState = new kotlin.Pair(state, camera);
            return;
        }

        this.pendingState = null;
        MapLibreMap map = this.map;
        if (map == null) {
            return;
        }

        NavigationState navState = state.navState;
        Route route = navState.route;
        StopState guidance = navState.guidance;
        GuidanceState mode = navState.state;

        double progress;
        // Progress along the route; it is 0 when there is no map config, which also means no live
        // point and no driven part below.
        if (state.mapConfig != null) {
            progress = state.mapConfig.distance;
        } else {
            progress = 0.0;
        }

        String routeId;
        if (route != null) {
            // For example, id "r7" with 412 vertices gives "r7:412", so a reroute that keeps the
            // id but changes the vertex count still counts as a new route.
            routeId = "" + (String) route.revision + ":" + ((double[]) route.lats).length;
        } else {
            routeId = null;
        }

        // Both lines are cleared only once, when the route disappears; later calls with no route
        // find routeKey already null and skip this.
        if (route == null) {
            if (this.routeKey != null) {
                updateLineSource(style, "route", null);
                updateLineSource(style, "car-driven", null);
                this.routeKey = null;
            }
        } else {
            double[] lats = (double[]) route.lats;
            double[] lngs = (double[]) route.lngs;

            // Redraws on a new route, the first time, or after progress moves more than 12. With
            // last progress 100, a progress of 110 is skipped and 113 redraws, so the split point
            // may lag by up to 12.
            if (!routeId.equals(this.routeKey) || (Double.isNaN(this.lastProgress) || Math.abs(progress - this.lastProgress) > 12.0)) {
                this.routeKey = routeId;
                this.lastProgress = progress;

                // Web Mercator metres to degrees
                Point livePoint;
                // Inverse spherical Mercator with R = 6378137: x = 0 gives longitude 0, x = πR
                // gives 180, and y = 0 gives latitude 0.
                if (state.mapConfig != null) {
                    double lng = (state.mapConfig.mercatorX / 6.378137E6) * 180 / Math.PI;
                    double lat = (2 * Math.atan(Math.exp(state.mapConfig.mercatorY / 6.378137E6)) - (Math.PI / 2)) * 180 / Math.PI;
                    livePoint = Point.fromLngLat(lng, lat);
                } else {
                    livePoint = null;
                }

                ArrayList remaining = new ArrayList<>();
                ArrayList driven = new ArrayList<>();

                int candidateIndex;
                if (state.mapConfig != null) {
                    candidateIndex = state.mapConfig.passedIndex;
                } else {
                    candidateIndex = -1;
                }

                // Remaining starts at the live point and then takes the vertices after
                // mapConfig.index. With no config the index is -1, so every vertex is included.
                index = candidateIndex + 1;
                if (livePoint != null) {
                    remaining.add(livePoint);
                }

                int length = lats.length;
                while (index < length) {
                    remaining.add(Point.fromLngLat(lngs[index], lats[index]));
                    index++;
                }

                // Driven takes vertices 0 through mapConfig.index inclusive and then the live
                // point, so both lines share the live point. For index 3 of 10 vertices: driven is
                // v0..v3 plus live, and remaining is live plus v4..v9.
                if (state.mapConfig != null && state.mapConfig.passedIndex >= 0) {
                    int i = 0;
                    while (true) {
                        driven.add(Point.fromLngLat(lngs[i], lats[i]));
                        if (i == state.mapConfig.passedIndex) {
                            break;
                        }
                        i++;
                    }
                }

                if (livePoint != null) {
                    driven.add(livePoint);
                }

                // With no config, driven stays empty and updateLineSource sends the fallback
                // collection, so nothing shows as driven.
                updateLineSource(style, "route", remaining);
                updateLineSource(style, "car-driven", driven);

                // The destination is always the route's final vertex, named with
                // navState.destinationId; it is redrawn only together with the route lines.
                GeoJsonSource destinationSource = (GeoJsonSource) style.l("car-destination");
                if (destinationSource != null) {
                    Feature destinationFeature = Feature.fromGeometry(Point.fromLngLat(
                            lngs[lats.length - 1],
                            lats[lats.length - 1]
                    ));
                    destinationFeature.addStringProperty("name", navState.destinationId);
                    destinationSource.k(destinationFeature);
                }
            }
        }

        Integer maneuverIndex;
        // The maneuver vertex exists only while guiding with a current step, and is found by
        // mapping that step to a route vertex index.
        if (mode == GuidanceState.GUIDING && guidance != null && route != null) {
            maneuverIndex = route.maneuverPointIndex(guidance.stepIndex);
        } else {
            maneuverIndex = null;
        }

        // No turn arrow in overview or for decision types 4..6
        Integer nextTurnIndex;
        // The arrow also needs a non-overview camera and a step whose decision value is outside
        // the excluded window; a null step or null value still shows the arrow.
        if (maneuverIndex != null && cameraMode != CameraMode.OVERVIEW) {
            IntProgression turnWindow = new IntRange(4, 6);
            Integer turnValue = null;
            if (route != null) {
                ArrayList steps = (ArrayList) route.decisions;
                DecisionType step = (DecisionType) steps.get(guidance.stepIndex);
                if (step != null) {
                    turnValue = step.type;
                }
            }

            if (turnValue != null) {
                int value = turnValue;
                if (4 <= value && value <= turnWindow.getLast()) {
                    nextTurnIndex = null;
                } else {
                    nextTurnIndex = maneuverIndex;
                }
            } else {
                nextTurnIndex = maneuverIndex;
            }
        } else {
            nextTurnIndex = null;
        }

        // The constant is 2π × 6378137, the Earth's circumference in metres, and 512 px spans it
        // at zoom 0. At 1 metre per pixel with scaleFactor 1 the scale is about 78 272, so the
        // zoom is about 16.26.
        double scale = 4.007501668557849E7 / (512 * camera.scale * this.scaleFactor);
        double zoom = Math.log(scale) / Math.log(2.0);

        if (route == null || nextTurnIndex == null) {
            index = -1;
        } else {
            // For example, a turn at vertex 42 gives 421 at zoom 16.5 or more and 420 below it, so
            // the arrow is rebuilt only when the turn or the zoom band changes.
            index = nextTurnIndex * 10 + (zoom >= 16.5 ? 1 : 0);
        }

        // Any change of key rebuilds or clears the arrow line and head together, so the two never
        // show different turns.
        if (index != this.lastFrameKey) {
            this.lastFrameKey = index;
            GeoJsonSource arrowSource = (GeoJsonSource) style.l("car-arrow-head");

            if (route != null && nextTurnIndex != null) {
                double[] distances = (double[]) route.distances;
                double maneuverDistance = distances[nextTurnIndex];
                // A tighter window when zoomed in: 38 behind and 30 ahead of the maneuver
                // distance, otherwise 80 and 60, in the units of route.distances.
                kotlin.Pair window = zoom >= 16.5
                        ? new kotlin.Pair(38.0, 30.0)
                        : new kotlin.Pair(80.0, 60.0);

                double behind = ((Number) window.getFirst()).doubleValue();
                double ahead = ((Number) window.getSecond()).doubleValue();

                ArrayList previewPoints = new ArrayList<>();
                // The interpolated window ends are added around the vertices that lie strictly
                // inside the window, so the preview is cut exactly at both ends even where
                // vertices are sparse. These points are Mercator x/y pairs.
                previewPoints.add(route.positionAtDistance(maneuverDistance - behind));

                index = 0;
                int length = ((double[]) route.lats).length;
                while (index < length) {
                    double distance = distances[index];
                    if (distance > maneuverDistance - behind && distance < maneuverDistance + ahead) {
                        previewPoints.add(new kotlin.Pair(((double[]) route.mercatorX)[index], ((double[]) route.mercatorY)[index]));
                    }
                    index++;
                }
                previewPoints.add(route.positionAtDistance(maneuverDistance + ahead));

                // Each Mercator pair is converted with the same inverse formula as above; the
                // arrow line is drawn in lng/lat.
                ArrayList coordinates = new ArrayList<Point>(CollectionsKt.collectionSizeOrDefault(previewPoints, 10));
                index = 0;
                length = previewPoints.size();
                while (index < length) {
                    kotlin.Pair point = (kotlin.Pair) previewPoints.get(index);
                    double x = ((Number) point.getFirst()).doubleValue() / 6.378137E6;
                    double lat = (2 * Math.atan(Math.exp(((Number) point.getSecond()).doubleValue() / 6.378137E6)) - (Math.PI / 2)) * 180 / Math.PI;
                    coordinates.add(Point.fromLngLat(x * 180 / Math.PI, lat));
                    index++;
                }

                updateLineSource(style, "car-arrow", coordinates);

                kotlin.Pair end = (kotlin.Pair) CollectionsKt.last(previewPoints);
                // The bearing is atan2 of the x and y differences from a point 8 behind the window
                // end to that end, which gives degrees clockwise from north. A pure +y step gives
                // 0 and a pure +x step gives 90. The icon layer rotates the head by this value.
                kotlin.Pair earlier = route.positionAtDistance(maneuverDistance + ahead - 8);
                double bearing = Math.toDegrees(Math.atan2(
                        ((Number) end.getFirst()).doubleValue() - ((Number) earlier.getFirst()).doubleValue(),
                        ((Number) end.getSecond()).doubleValue() - ((Number) earlier.getSecond()).doubleValue()
                ));

                if (arrowSource != null) {
                    double x = ((Number) end.getFirst()).doubleValue() / 6.378137E6;
                    double lat = (2 * Math.atan(Math.exp(((Number) end.getSecond()).doubleValue() / 6.378137E6)) - (Math.PI / 2)) * 180 / Math.PI;
                    Feature headFeature = Feature.fromGeometry(Point.fromLngLat(x * 180 / Math.PI, lat));
                    headFeature.addNumberProperty("bearing", bearing);
                    arrowSource.k(headFeature);
                }
            } else {
                updateLineSource(style, "car-arrow", null);
                if (arrowSource != null) {
                    arrowSource.l(FeatureCollection.fromFeatures(CollectionsKt.emptyList()));
                }
            }
        }

        // The maneuver dot follows maneuverIndex, not nextTurnIndex, so it stays visible in
        // overview and for excluded decision types while guiding.
        GeoJsonSource flagSource = (GeoJsonSource) style.l("car-maneuver");
        if (flagSource != null) {
            if (maneuverIndex == null || route == null) {
                flagSource.l(FeatureCollection.fromFeatures(CollectionsKt.emptyList()));
            } else {
                Feature flagFeature = Feature.fromGeometry(Point.fromLngLat(
                        ((double[]) route.lngs)[maneuverIndex],
                        ((double[]) route.lats)[maneuverIndex]
                ));
                flagSource.l(FeatureCollection.fromFeature(flagFeature));
            }
        }

        RouteSummary routeInfo = navState.routeSummary;
        FuelInfo label = null;

        if (routeInfo != null) {
            label = (FuelInfo) routeInfo.fuel;
        }

        // Concatenates the title with the stops rendered through PointFormatter(5), so a change in
        // either the title or a stop's formatted text triggers a rebuild.
        String labelKey = null;
        if (label != null) {
            String prefix = (String) label.shortText;
            labelKey = prefix.concat(CollectionsKt.joinToString((Iterable) label.stops, ", ", "", "", -1, "...", new PointFormatter(5)));
        }

        if (!Intrinsics.areEqual(labelKey, this.lastLabel)) {
            this.lastLabel = labelKey;

            // With no label or no stops, the fallback collection is iterated, which produces no
            // features.
            Object fuelStops = label != null ? label.stops : null;
            if (fuelStops == null) {
                fuelStops = CollectionsKt.emptyList();
            }

            ArrayList<Feature> fuelFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) fuelStops, 10));
            index = 0;
            for (Object item : (Iterable) fuelStops) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                FuelStop point = (FuelStop) item;
                Feature fuelFeature = Feature.fromGeometry(Point.fromLngLat(point.longitude, point.latitude));
                // Stops marked unavailable use the grey pump image that addCarLayers made.
                fuelFeature.addStringProperty("icon", point.unreliable ? "car-fuel-grey" : "car-fuel");

                // Only the first stop carries the label
                String text = "";
                // Every feature gets a "label" property, and all but the first get an empty
                // string, so the layer's text-field always has a value.
                if (index == 0) {
                    String fuelLabel = null;
                    if (label != null) {
                        fuelLabel = (String) label.shortText;
                    }
                    if (fuelLabel != null) {
                        text = fuelLabel;
                    }
                }

                fuelFeature.addStringProperty("label", text);
                fuelFeatures.add(fuelFeature);
                index = nextIndex;
            }

            GeoJsonSource fuelSource = (GeoJsonSource) style.l("car-fuel-stops");
            if (fuelSource != null) {
                fuelSource.l(FeatureCollection.fromFeatures(fuelFeatures));
            }
        }

        // Rewritten on every call without a cache; a null position empties the vehicle source.
        GeoPosition position = navState.position;
        GeoJsonSource safariSource = (GeoJsonSource) style.l("car-position");

        if (safariSource != null) {
            FeatureCollection safariCollection;
            if (position == null) {
                safariCollection = FeatureCollection.fromFeatures(CollectionsKt.emptyList());
            } else {
                Feature safariFeature = Feature.fromGeometry(Point.fromLngLat(position.longitude, position.latitude));
                // The active icon appears only while guiding and not rerouting; any other mode
                // shows the idle image.
                boolean moving = mode == GuidanceState.GUIDING && !navState.rerouting;
                safariFeature.addStringProperty("icon", moving ? "car-safari" : "car-safari-idle");
                safariFeature.addNumberProperty("bearing", state.pitch);
                safariCollection = FeatureCollection.fromFeature(safariFeature);
            }
            safariSource.l(safariCollection);
        }

        View mapView = this.mapView;
        int width = mapView.getWidth();
        // The camera is not moved until the view has a real size, because the padding is computed
        // from its width and height.
        if (width > 0) {
            int height = mapView.getHeight();
            if (height > 0) {
                int mapWidth = width;
                int mapHeight = height;
                double tileZoom = Math.log(scale) / Math.log(2.0);
                // Tilts 45 degrees only when following with heading-up; every other mode gets a
                // flat camera.
                double tilt = cameraMode == CameraMode.FOLLOW && state.headingUp ? 45.0 : 0.0;
                float left = camera.pivotX;
                float top = camera.pivotY;
                // Padding that moves the focus point off the view centre
                float paddingLeft = Math.max(0.0F, ((float) 2 * left) - (float) mapWidth);
                // For example, width 1000 and focusX 700 give left padding 400 and right 0, so the
                // padded area spans 400..1000 and its centre is 700. A centred focus gives zero
                // padding on both sides.
                float paddingRight = Math.max(0.0F, (float) mapWidth - ((float) 2 * left));
                float paddingTop = Math.max(0.0F, ((float) 2 * top) - (float) mapHeight);
                float paddingBottom = Math.max(0.0F, (float) mapHeight - ((float) 2 * top));

                // The camera target is converted from Mercator metres with the same inverse
                // formula used for the route.
                double lng = (camera.originX / 6.378137E6) * 180 / Math.PI;
                double lat = (2 * Math.atan(Math.exp(camera.originY / 6.378137E6)) - (Math.PI / 2)) * 180 / Math.PI;
                LatLng livePoint = new LatLng(lat, lng);

                // Values are rounded before comparing (6 decimals for position, 2 for zoom, 1 for
                // bearing, whole numbers for tilt and padding), so tiny jitter does not restart a
                // camera move.
                Object[] cameraKeyArgs = new Object[]{
                        livePoint.b(),
                        livePoint.c(),
                        tileZoom,
                        camera.bearingDegrees,
                        tilt,
                        paddingLeft,
                        paddingTop
                };
                String cameraKey = String.format(
                        "%.6f,%.6f,%.2f,%.1f,%.0f,%.0f,%.0f",
                        Arrays.copyOf(cameraKeyArgs, 7)
                );

                if (!cameraKey.equals(this.lastCameraKey)) {
                    // A null key means no move has run since construction or loadStyle, which
                    // selects the immediate path below.
                    boolean firstFrame = this.lastCameraKey == null;
                    this.lastCameraKey = cameraKey;

                    double bearing = camera.bearingDegrees;
                    // Folds the bearing into 0 ≤ b < 360: -30 becomes 330 and 725 becomes 5.
                    while (bearing >= 360.0) {
                        bearing -= 360.0;
                    }
                    while (bearing < 0.0) {
                        bearing += 360.0;
                    }

                    // The 45 or 0 tilt is capped at 60.0 before use as the camera pitch.
                    double pitch = RangesKt.coerceAtMost(tilt, 60.0);
                    double[] padding = new double[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
                    CameraPosition cameraPosition = new CameraPosition(livePoint, tileZoom, pitch, bearing, padding);
                    gd.e cameraUpdate = p6.l9_2.a(cameraPosition);

                    // The first frame after a (re)load goes through map.i and returns, rather than
                    // taking the 900-argument map.b path.
                    if (firstFrame) {
                        map.i(cameraUpdate, null);
                        return;
                    }

                    // Free mode uses map.i on every change; the other modes pass 900 and true to
                    // map.b.
                    if (cameraMode == CameraMode.FREE) {
                        map.i(cameraUpdate, null);
                    } else {
                        map.b(cameraUpdate, 900, true, null);
                    }
                }
            }
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged
        // and the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
