/*
 * Set view of a map's entries, built from a values array and a fixed size. Iteration and copying
 * go through a lazily made EntryList over this set, while membership asks the owning
 * RegularImmutableMap.
 */
package app.codec2;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends ImmutableSet {
    public final transient Object[] values;
    public final transient int size;
    public final transient RegularImmutableMap map;

    public EntrySet(RegularImmutableMap map, Object[] values, int size) {
        this.map = map;
        this.values = values;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] objectArr) {
        // asList is built on first use and cached, so copyInto and iterator share one EntryList
        // view.
        ItemList impl = this.asList;
        if (impl == null) {
            impl = new EntryList(this);
            this.asList = impl;
        }
        return impl.copyInto(objectArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its non-null value equals the map's value for its key, so
            // entries with null values never match.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ItemList impl = this.asList;
        if (impl == null) {
            impl = new EntryList(this);
            this.asList = impl;
        }
        return impl.listIterator(0);
    }

    @Override
    public final int size() {
        // Reports the size given to the constructor; the values array's length is not consulted.
        return this.size;
    }
}
