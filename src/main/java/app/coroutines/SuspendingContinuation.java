package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object value;
    public int flags;

    public final CoroutineOwner owner;

    public SuspendingContinuation(CoroutineOwner coroutineOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the delivered result and mark the call as resumed before re-entering the owner.
        value = result;
        // Sets only the sign bit, so any lower bits already held in flags are kept.
        flags |= Integer.MIN_VALUE;
        return owner.d(null, this);
    }
}
