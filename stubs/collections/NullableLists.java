// Stand-in for kotlin's listOf(element): a one-element list that may hold null.
package collections;

import java.util.Collections;
import java.util.List;

public final class NullableLists {
    private NullableLists() {
    }

    public static List<Object> of(Object element) {
        return Collections.singletonList(element);
    }
}
