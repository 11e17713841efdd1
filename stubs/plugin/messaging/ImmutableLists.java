// Stand-in for ML Kit's ImmutableList.copyOf(size, array): an unmodifiable copy of the first size items.
package plugin.messaging;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List<Object> copyOf(int size, Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, size)));
    }
}
