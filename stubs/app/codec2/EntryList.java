// Stand-in for Guava's RegularImmutableMap.EntrySet.asList: the entries of an EntrySet as a list, read from its
// alternating key/value array.
package app.codec2;

import java.util.AbstractMap;

public final class EntryList extends ItemList {
    public final EntrySet entrySet;

    public EntryList(EntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= entrySet.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + entrySet.size);
        }
        return new AbstractMap.SimpleImmutableEntry<>(entrySet.values[2 * index], entrySet.values[2 * index + 1]);
    }

    @Override
    public int size() {
        return entrySet.size;
    }
}
