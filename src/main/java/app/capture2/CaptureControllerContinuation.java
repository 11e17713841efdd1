package app.capture2;

/* Continuation state for the suspending call CaptureController.d. */
public final class CaptureControllerContinuation extends fb.c_2 {
    public int flags;
    public final CaptureController owner;
    public Object result;

    public CaptureControllerContinuation(CaptureController owner, fb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering d with this continuation, so d can tell a
        // resumption from a first call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.d(this);
    }
}
