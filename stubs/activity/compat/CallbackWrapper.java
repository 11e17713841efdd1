// Stand-in for a library wrapper that forwards results to a Callback.
package activity.compat;

public final class CallbackWrapper implements Callback {
    public final Callback callback;

    public CallbackWrapper(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        callback.onResult(result);
    }
}
