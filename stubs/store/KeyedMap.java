// Stand-in for androidx.collection's ArrayMap: a map from key to value.
package store;

import java.util.LinkedHashMap;

public class KeyedMap extends LinkedHashMap<Object, Object> {
}
