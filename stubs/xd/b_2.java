// Stand-in for MapLibre Android's PaintPropertyValue (obfuscated name): a paint property of a layer.
package xd;

import org.maplibre.android.style.layers.PropertyValue;

public class b_2<T> extends PropertyValue<T> {
    public b_2(String name, T value) {
        super(name, value);
    }
}
