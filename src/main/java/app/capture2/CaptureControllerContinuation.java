/*
 * Holds the resume state for CaptureController.d. When resumed, it stores the incoming result,
 * sets the top bit of flags and calls d again with itself.
 */
package app.capture2;

/* Continuation state for the suspending call CaptureController.d. */
public final class CaptureControllerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public final CaptureController owner;
    public Object result;

    public CaptureControllerContinuation(CaptureController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, and the OR keeps every other flag bit.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.d(this);
    }
}
