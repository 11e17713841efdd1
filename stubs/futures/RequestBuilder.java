// Stand-in for androidx.concurrent ResolvableFuture: a future its owner settles (here: the completer's
// cancellation signal).
package futures;

import java.util.concurrent.CompletableFuture;

public class RequestBuilder extends CompletableFuture<Object> {
}
