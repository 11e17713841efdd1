// Stand-in for ML Kit task listeners: kind 4 gives a success to a ModelCallback, kind 5 passes a failure on to another failure listener.
package app.util;

import app.callback.ModelCallback;
import app.tasks.WorkResult;

public final class TaskListener implements WorkResult.SuccessListener, WorkResult.FailureListener {
    public final int kind;
    public final Object target;

    public TaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        ((ModelCallback) target).onSuccess(result);
    }

    @Override
    public void onFailure(Exception e) {
        ((WorkResult.FailureListener) target).onFailure(e);
    }
}
