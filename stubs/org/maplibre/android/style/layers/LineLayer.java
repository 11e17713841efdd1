// Stand-in for MapLibre Android's LineLayer: a line layer drawing the features of one source.
package org.maplibre.android.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
