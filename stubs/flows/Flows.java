// Stand-in for kotlinx.coroutines MutableStateFlow(value) / MutableSharedFlow(replay, extra, overflow).
package flows;

import buffering.BufferPolicy;

public final class Flows {
    private Flows() {
    }

    public static MutableStatus stateOf(Object initial) {
        return new MutableStatus(initial);
    }

    public static MutableEvents sharedOf(int replay, int extraBufferCapacity, BufferPolicy onBufferOverflow) {
        // Makes no range checks, whereas MutableSharedFlow rejects negative sizes.
        return new MutableEvents(replay, extraBufferCapacity, onBufferOverflow);
    }
}
