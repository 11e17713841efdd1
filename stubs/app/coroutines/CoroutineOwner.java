// Stand-in for the owner of a Kotlin suspend function d: re-entered by its continuation.
package app.coroutines;

import kotlin.coroutines.Continuation;

public class CoroutineOwner {
    /** The suspend call: its result, once resumed, is what the continuation was given. */
    public Object d(Object argument, Continuation continuation) {
        return continuation instanceof SuspendingContinuation ? ((SuspendingContinuation) continuation).value : argument;
    }
}
