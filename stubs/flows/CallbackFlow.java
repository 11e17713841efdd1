// Stand-in for kotlinx.coroutines CallbackFlowBuilder: a cold flow made from a producer block with
// its context, buffer capacity and overflow policy.
package flows;

import buffering.BufferPolicy;

public final class CallbackFlow {
    public final Object block;
    public final Object context;
    public final int capacity;
    public final BufferPolicy onBufferOverflow;

    public CallbackFlow(Object block, Object context, int capacity, BufferPolicy onBufferOverflow) {
        this.block = block;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }
}
