// Stand-in for androidx.collection SimpleArrayMap: a map with an initial capacity.
package collections;

import java.util.HashMap;

public class SimpleMap extends HashMap<Object, Object> {
    public SimpleMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
