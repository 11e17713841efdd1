// Stand-in for MapLibre Android's CircleLayer: a circle layer drawing the features of one source.
package org.maplibre.android.style.layers;

public class CircleLayer extends Layer {
    public CircleLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
