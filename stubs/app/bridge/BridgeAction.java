// Stand-in for an ML Kit task-failure adapter: kind 4 hands the failure to a ModelCallback.
package app.bridge;

import app.callback.ModelCallback;
import app.tasks.WorkResult;

public final class BridgeAction implements WorkResult.FailureListener {
    public final int kind;
    public final Object target;

    public BridgeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        ((ModelCallback) target).onError(e);
    }
}
