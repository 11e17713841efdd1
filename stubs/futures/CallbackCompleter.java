// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture: the future a completer settles.
package futures;

import java.util.concurrent.CompletableFuture;

/**
 * Cancelling here skips the completer's cancellation listeners, unlike androidx.
 */
public class CallbackCompleter extends CompletableFuture<Object> {
    public final RequestBody completer;

    public CallbackCompleter(RequestBody completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
