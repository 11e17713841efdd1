/*
 * Holds one select clause's callbacks and state for its SelectCoordinator. pendingResult keeps
 * whatever the clause left behind, and dispose releases it. A CancellableSegment is cancelled at
 * this slot's index with the owner's token, and a DisposableResource is disposed.
 */
package coroutine.internal;

import symbols.NamedSymbol;

import segments.CancellableSegment;

import continuations.ClauseResult;

import kotlin.jvm.functions.Function3;

import jobs.DisposableResource;

/** One registered clause of a select expression. */
public final class CoroutineSlot {

    public final SelectCoordinator owner;
    public final Object key;
    public final Function3 onSelect;
    public final Function3 onRegister;
    public final Object marker;
    public final ClauseResult clauseResult;
    public final Function3 onCancel;

    /**
     * When this is null or of any other type, dispose does nothing.
     */
    public Object pendingResult;
    public int index;

    public CoroutineSlot(
            SelectCoordinator owner,
            Object key,
            Function3 onSelect,
            Function3 onRegister,
            NamedSymbol marker,
            ClauseResult clauseResult,
            Function3 onCancel) {
        this.owner = owner;
        this.key = key;
        this.onSelect = onSelect;
        this.onRegister = onRegister;
        this.marker = marker;
        this.clauseResult = clauseResult;
        this.onCancel = onCancel;
        // index starts at -1 until it is assigned elsewhere, and dispose passes it to
        // onCancellation unchanged.
        this.index = -1;
    }

    public void dispose() {
        // Read once into a local so both type checks see the same value.
        Object result = pendingResult;
        if (result instanceof CancellableSegment) {
            ((CancellableSegment) result).onCancellation(index, owner.token);
        } else {
            DisposableResource disposable = result instanceof DisposableResource ? (DisposableResource) result : null;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

}
