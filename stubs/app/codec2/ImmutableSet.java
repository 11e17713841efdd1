// Stand-in for Guava's ImmutableSet: a read-only set that caches its list view in asList.
package app.codec2;

import java.util.AbstractSet;

public abstract class ImmutableSet extends AbstractSet<Object> {
    public transient ItemList asList;

    public abstract int copyInto(Object[] dst);
}
