// Stand-in for kotlinx.coroutines NullSurrogate: the marker a state flow stores for null.
package atomic;

import markers.Symbol;

public final class Symbols {
    public static final Symbol NULL = new Symbol("NULL");

    private Symbols() {
    }
}
