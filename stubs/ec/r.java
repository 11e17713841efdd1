// Stand-in for kotlinx.coroutines ScopeCoroutine (obfuscated ec.r): a coroutine whose result goes back to the caller's
// continuation m. S is makeCompletingOnce (records the final state once and returns it; this stand-in has no
// children, so it never waits for any), R the same step on the dispatch-failure path, h0 afterCompletionUndispatched.
package ec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class r implements Continuation<Object> {
    public final CoroutineContext context;
    public final Continuation<Object> m;
    public boolean completed;
    public Object state;

    public r(CoroutineContext context, Continuation<Object> uCont) {
        this.context = context;
        this.m = uCont;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** The block finished after suspending: complete, then hand the outcome to the caller's continuation. */
    @Override
    public void resumeWith(Object result) {
        Object finalState = S(result instanceof Result.Failure ? new zb.s_2(((Result.Failure) result).exception, false) : result);
        m.resumeWith(finalState instanceof zb.s_2 ? ResultKt.createFailure(((zb.s_2) finalState).a) : finalState);
    }

    public Object S(Object proposedState) {
        if (completed) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposedState);
        }
        completed = true;
        state = proposedState;
        return proposedState;
    }

    public Object R(Object proposedState) {
        return S(proposedState);
    }

    public void h0() {
        // Nothing waits on an undispatched completion here.
    }
}
