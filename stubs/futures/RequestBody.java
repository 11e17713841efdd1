// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer: settles its future (set, setException,
// setCancelled); tag labels the work.
package futures;

public class RequestBody {
    public Object tag;
    public CallbackCompleter future;
    public RequestBuilder cancellation;

    public boolean set(Object value) {
        return future != null && future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future != null && future.setException(failure);
    }

    public boolean setCancelled() {
        return future != null && future.cancel(true);
    }
}
