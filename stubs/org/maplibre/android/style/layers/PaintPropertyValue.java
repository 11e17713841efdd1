// Stand-in for MapLibre Android's PaintPropertyValue: a paint property of a layer.
package org.maplibre.android.style.layers;

public class PaintPropertyValue<T> extends PropertyValue<T> {
    public PaintPropertyValue(String name, T value) {
        super(name, value);
    }
}
