// Stand-in for CameraX FutureCallback: told the outcome of a future (onSuccess, a = onFailure).
package t0;

public interface c_2 {
    void onSuccess(Object result);

    void a(Throwable throwable);
}
