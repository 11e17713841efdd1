// Stand-in for the callback of an ML Kit model query: the answer or the error.
package app.callback;

public interface ModelCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
