// Stand-in for an R8-merged failure callback (handlers.FailureHandler): kind 9 fails the snapshot completer with
// the error that stopped the posted work.
package handlers;

import java.util.function.Consumer;

import futures.RequestBody;

public final class FailureHandler implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable failure) {
        switch (kind) {
            case 9:
                ((RequestBody) target).setException(failure);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
