// Stand-in for MapLibre Android's Style: a loaded map style (its PMTiles archives must be readable); starts with the JSON's GeoJSON sources and layer ids and keeps the images, sources and layers added to it.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;

public class Style {
    public final String json;
    /** Layer ids from bottom to top. */
    public final List<String> layerIds = new ArrayList<>();
    public final Map<String, Layer> layers = new HashMap<>();
    public final Map<String, Source> sources = new LinkedHashMap<>();
    public final Map<String, Bitmap> images = new HashMap<>();

    Style(String json) throws JSONException {
        this.json = json;
        JSONObject style = new JSONObject(json);
        JSONObject styleSources = style.optJSONObject("sources");
        if (styleSources != null) {
            for (Iterator<String> ids = styleSources.keys(); ids.hasNext(); ) {
                String id = ids.next();
                String url = styleSources.getJSONObject(id).optString("url");
                if (url.startsWith("pmtiles://")) {
                    checkArchive(id, url.substring("pmtiles://".length()));
                }
                if ("geojson".equals(styleSources.getJSONObject(id).optString("type"))) {
                    GeoJsonSource source = new GeoJsonSource();
                    source.initialize(id, null);
                    sources.put(id, source);
                }
            }
        }
        JSONArray styleLayers = style.optJSONArray("layers");
        if (styleLayers != null) {
            for (int i = 0; i < styleLayers.length(); i++) {
                layerIds.add(styleLayers.getJSONObject(i).getString("id"));
            }
        }
    }

    /** A PMTiles source must be a readable archive: its file starts with the "PMTiles" magic. */
    private static void checkArchive(String id, String fileUri) {
        byte[] magic = new byte[7];
        try (FileInputStream in = new FileInputStream(new File(URI.create(fileUri)))) {
            if (in.read(magic) == magic.length && new String(magic, StandardCharsets.US_ASCII).equals("PMTiles")) {
                return;
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new IllegalStateException("Source " + id + " could not be read: " + e.getMessage());
        }
        throw new IllegalStateException("Source " + id + " is not a PMTiles archive");
    }

    /** addImage. */
    public void a(String name, Bitmap image, boolean sdf) {
        // The sdf flag is ignored in this stub, unlike MapLibre, which uses it to mark the image
        // as a signed distance field icon that can be tinted.
        images.put(name, image);
    }

    /** addSource. */
    public void e(Source source) {
        if (sources.containsKey(source.getId())) {
            // A duplicate source id throws IllegalStateException in this stub, where MapLibre
            // throws its own CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    /** getSource. */
    public Source l(String id) {
        return sources.get(id);
    }

    /** addLayer. */
    public void b(Layer layer) {
        insertLayer(layer, layerIds.size());
    }

    /** addLayerAbove. */
    public void c(Layer layer, String above) {
        insertLayer(layer, indexOf(above) + 1);
    }

    /** addLayerBelow. */
    public void d(Layer layer, String below) {
        insertLayer(layer, indexOf(below));
    }

    private int indexOf(String layerId) {
        int index = layerIds.indexOf(layerId);
        if (index < 0) {
            throw new IllegalStateException("No layer " + layerId + " in the style");
        }
        return index;
    }

    private void insertLayer(Layer layer, int index) {
        if (layerIds.contains(layer.getId())) {
            // A duplicate layer id throws IllegalStateException in this stub, where MapLibre
            // throws CannotAddLayerException.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layerIds.add(index, layer.getId());
        layers.put(layer.getId(), layer);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
