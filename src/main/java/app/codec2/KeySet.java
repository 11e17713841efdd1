/*
 * Set view of a map's keys: iteration and copying walk the keys list, while contains and size ask
 * the map.
 */
package app.codec2;

import java.util.Iterator;

public final class KeySet extends ImmutableSet {
    public final transient ItemList keys;
    public final transient RegularImmutableMap map;

    public KeySet(RegularImmutableMap map, ItemList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final int copyInto(Object[] objectArr) {
        return this.keys.copyInto(objectArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key mapped to null counts as absent, since presence is judged by a non-null get.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
