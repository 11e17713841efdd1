// Stand-in for MapLibre Android's LayoutPropertyValue: a layout property of a layer.
package org.maplibre.android.style.layers;

public class LayoutPropertyValue<T> extends PropertyValue<T> {
    public LayoutPropertyValue(String name, T value) {
        super(name, value);
    }
}
