// Stand-in for MapLibre Android's GeoJsonSource: a GeoJSON source that keeps the data last set on it.
package org.maplibre.android.style.sources;

import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

public class GeoJsonSource extends Source {
    /** The FeatureCollection or Feature last set, or null before any data. */
    public Object geoJson;

    /** setGeoJson(FeatureCollection). */
    public void l(FeatureCollection featureCollection) {
        this.geoJson = featureCollection;
    }

    /** setGeoJson(Feature). */
    public void k(Feature feature) {
        this.geoJson = feature;
    }
}
