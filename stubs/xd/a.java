// Stand-in for MapLibre Android's LayoutPropertyValue (obfuscated name): a layout property of a layer.
package xd;

import org.maplibre.android.style.layers.PropertyValue;

public class a<T> extends PropertyValue<T> {
    public a(String name, T value) {
        super(name, value);
    }
}
