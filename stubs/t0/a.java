// Stand-in for CameraX's FutureCallback: onSuccess with the value, a with the failure.
package t0;

public interface a {
    void a(Throwable failure);

    void onSuccess(Object value);
}
