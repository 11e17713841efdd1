package com.zalvaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.car.app.SurfaceContainer;
import androidx.car.app.SurfaceCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.robolectric.util.ReflectionHelpers;

/**
 * The surface part of the car host: hands the app's SurfaceCallback a drawing surface, sends it the
 * host's visible-area, scroll, fling and scale calls, and reads back what the surface shows. Like
 * the car's compositor it puts the windows of the virtual display the app bound to the surface onto
 * it, then reads the surface's buffer. (Frames the app would draw straight onto the surface, its
 * fallback when no virtual display can be made, are not read back: the emulated surface keeps only
 * hardware-canvas frames.)
 */
public final class CarSurface {
    /** The surface of the script's car, kept from command to command. */
    static CarSurface current;

    public final SurfaceCallback callback;
    public final int width;
    public final int height;
    public final int dpi;
    public final ImageReader reader;
    public final SurfaceContainer container;
    private Bitmap shown;

    private CarSurface(SurfaceCallback callback, int width, int height, int dpi) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        container = new SurfaceContainer(reader.getSurface(), width, height, dpi);
    }

    /** The host hands the callback a surface of the given size and density. */
    public static CarSurface available(Object callback, int width, int height, int dpi) {
        CarSurface surface = new CarSurface((SurfaceCallback) callback, width, height, dpi);
        surface.callback.onSurfaceAvailable(surface.container);
        settle();
        return surface;
    }

    public void visibleArea(Rect area) {
        callback.onVisibleAreaChanged(area);
        settle();
    }

    public void stableArea(Rect area) {
        callback.onStableAreaChanged(area);
        settle();
    }

    public void scroll(float distanceX, float distanceY) {
        callback.onScroll(distanceX, distanceY);
        settle();
    }

    public void fling(float velocityX, float velocityY) {
        callback.onFling(velocityX, velocityY);
        settle();
    }

    public void scale(float focusX, float focusY, float factor) {
        callback.onScale(focusX, focusY, factor);
        settle();
    }

    public void destroyed() {
        callback.onSurfaceDestroyed(container);
        settle();
        reader.close();
    }

    /** What the surface shows once a frame's time has passed. */
    public Bitmap frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> windows = windows();
        Surface surface = container.getSurface();
        if (!windows.isEmpty() && surface.isValid()) {
            // The windows are drawn afresh, not from their last display lists.
            Bitmap composed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas software = new Canvas(composed);
            for (View window : windows) {
                window.draw(software);
            }
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawBitmap(composed, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
            try (Image image = reader.acquireNextImage()) {
                Image.Plane plane = image.getPlanes()[0];
                Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height,
                        Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(plane.getBuffer());
                shown = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            }
        }
        return shown;
    }

    public File save(File png) throws IOException {
        Bitmap bitmap = frame();
        if (bitmap == null) {
            throw new IllegalStateException("Nothing was drawn on the car surface");
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The shown windows on a virtual display (the app binds its one to this surface), bottom to top. */
    List<View> windows() {
        List<View> windows = new ArrayList<>();
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View view : views) {
            Display display = view.getDisplay();
            if (display != null && display.getType() == Display.TYPE_VIRTUAL && view.isShown()) {
                windows.add(view);
            }
        }
        return windows;
    }

    /** The vector map on the surface, or null when the drawn map shows alone. */
    MapLibreMap vectorMap() {
        for (View window : windows()) {
            MapView map = find(window);
            if (map != null) {
                return ReflectionHelpers.getField(map, "map");
            }
        }
        return null;
    }

    private static MapView find(View view) {
        if (view instanceof MapView && view.isShown()) {
            return (MapView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MapView map = find(group.getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    /**
     * Installs a navigation package as the phone's download leaves it: its tile archive (the given
     * text) and glyphs under packages/DIGEST/assets, and active.json naming it.
     */
    static void install(String archive) {
        File packages = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "navigation-packages");
        String digest = "ab".repeat(32);
        File assets = new File(packages, "packages/" + digest + "/assets");
        new File(assets, "glyphs").mkdirs();
        try {
            java.nio.file.Files.write(new File(assets, "namibia.pmtiles").toPath(), archive.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            java.nio.file.Files.write(new File(packages, "active.json").toPath(),
                    ("{\"digest\":\"" + digest + "\"}").getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The vector map's style, sources, layers and camera as lines of text. */
    List<String> describeVectorMap() {
        List<String> lines = new ArrayList<>();
        MapLibreMap map = vectorMap();
        if (map == null) {
            lines.add("car map: drawn");
            return lines;
        }
        Style style = map.style;
        if (style == null) {
            lines.add("car map: vector, style loading");
            return lines;
        }
        lines.add("car map: vector, style " + style.json.length() + " chars, layers " + style.layerIds);
        for (Source source : style.sources.values()) {
            Object data = source instanceof GeoJsonSource ? ((GeoJsonSource) source).geoJson : null;
            String json = data instanceof FeatureCollection ? ((FeatureCollection) data).toJson()
                    : data instanceof Feature ? ((Feature) data).toJson() : "-";
            lines.add("car map source " + source.getId() + ": "
                    + (json.length() > 160 ? json.substring(0, 160) + "…" : json));
        }
        for (String id : style.layerIds) {
            Layer layer = style.layers.get(id);
            if (layer != null && !layer.properties.isEmpty()) {
                StringBuilder properties = new StringBuilder();
                layer.properties.forEach((name, value) -> properties.append(properties.length() == 0 ? "" : ", ")
                        .append(name).append('=').append(show(value)));
                lines.add("car map layer " + id + ": " + properties);
            }
        }
        CameraPosition camera = map.cameraPosition;
        if (camera != null) {
            lines.add(String.format(java.util.Locale.ROOT,
                    "car map camera: %.5f,%.5f zoom %.2f tilt %.0f bearing %.0f",
                    camera.target.b(), camera.target.c(), camera.zoom, camera.tilt, camera.bearing));
        }
        return lines;
    }

    /** A layer property's value; data expressions show as "expression". */
    private static String show(Object value) {
        if (value instanceof Object[]) {
            return java.util.Arrays.deepToString((Object[]) value);
        }
        return value instanceof String || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : "expression";
    }

    /**
     * Runs one script line if it is a surface command, logging what comes back:
     * {@code surface WIDTH HEIGHT DPI}, {@code visible|stable LEFT TOP RIGHT BOTTOM},
     * {@code scroll DX DY}, {@code fling VX VY}, {@code scale FOCUSX FOCUSY FACTOR},
     * {@code save NAME} (target/car-surface/NAME.png), {@code vectormap}, {@code surfacegone}, and
     * {@code package [ARCHIVE]}, an installed offline map package as the phone's download leaves it.
     */
    public static boolean command(Host host, Object surfaceCallback, String line) {
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "surface":
                current = available(surfaceCallback, Integer.parseInt(word[1]), Integer.parseInt(word[2]),
                        Integer.parseInt(word[3]));
                return true;
            case "visible":
            case "stable":
                Rect area = new Rect(Integer.parseInt(word[1]), Integer.parseInt(word[2]),
                        Integer.parseInt(word[3]), Integer.parseInt(word[4]));
                if (word[0].equals("visible")) current.visibleArea(area); else current.stableArea(area);
                return true;
            case "scroll":
                current.scroll(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                return true;
            case "fling":
                current.fling(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                return true;
            case "scale":
                current.scale(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]));
                return true;
            case "save":
                File png;
                try {
                    png = current.save(new File("target/car-surface", word[1] + ".png"));
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                host.log.add("car surface saved " + png.getPath() + " (" + current.width + "x" + current.height + ")");
                return true;
            case "vectormap":
                host.log.addAll(current.describeVectorMap());
                return true;
            case "package":
                install(word.length > 1 ? word[1] : "PMTiles\u0003");
                host.log.add("car package installed");
                return true;
            case "surfacegone":
                current.destroyed();
                return true;
            default:
                return false;
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
