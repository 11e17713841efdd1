// Stand-in for Guava/CameraX FutureCallback: told of a future's value or failure.
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
