// Stand-in for MapLibre Android's SymbolLayer: a symbol layer drawing the features of one source.
package org.maplibre.android.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
