// Stand-in for Guava's ImmutableList: a read-only list; copyInto copies the elements to the front of an array.
package app.codec2;

import java.util.AbstractList;

public abstract class ItemList extends AbstractList<Object> {
    public int copyInto(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[i] = get(i);
        }
        return n;
    }
}
