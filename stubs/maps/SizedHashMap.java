// Stand-in for a HashMap sized for an expected count.
package maps;

import java.util.HashMap;

public class SizedHashMap extends HashMap {
    public SizedHashMap(int expected) {
        super(Math.max(expected, 1));
    }
}
