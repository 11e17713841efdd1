// Stand-in for MapLibre Android's GeoJsonSource: a GeoJSON source that keeps the data last set on it.
package org.maplibre.android.style.sources;

import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

public class GeoJsonSource extends Source {
    /** The FeatureCollection or Feature last set, or null before any data. */
    public Object geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.geoJson = featureCollection;
    }

    public void setGeoJson(Feature feature) {
        this.geoJson = feature;
    }
}
