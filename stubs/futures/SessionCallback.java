// Stand-in for androidx.concurrent CallbackToFutureAdapter.Resolver: starts async work that settles the completer;
// returns a label for the work.
package futures;

public interface SessionCallback {
    Object submitAsyncWork(RequestBody completer);
}
