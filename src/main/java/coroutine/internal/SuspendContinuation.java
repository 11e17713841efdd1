package coroutine.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the resumed value, marks the label and hands itself back to the
 * {@link SelectCoordinator}.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public SelectCoordinator spilledCoordinator;

    public final SelectCoordinator delegate;

    public Object result;

    public int labelBits;

    public SuspendContinuation(SelectCoordinator delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags a resumed call; the lower label bits are kept.
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever the coordinator returns becomes this call's result.
        return this.delegate.resume(this);
    }
}
