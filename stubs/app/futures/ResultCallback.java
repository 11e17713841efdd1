// Stand-in for the CameraX FutureCallback: told the outcome of a future.
package app.futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
