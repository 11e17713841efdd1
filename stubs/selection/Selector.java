// Stand-in for a CameraX selector (library internals): picks a result for a key over items.
package selection;

import java.util.List;

public interface Selector {
    Object select(Object key, List items);
}
