// Stand-in for CameraX Futures: chaining and callbacks over CompletableFuture.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import processing.LinkFunction;
import t0.c_2;

public final class Futures {
    private Futures() {
    }

    public static CompletableFuture<Object> transformAsync(CompletableFuture<?> input, LinkFunction function, Executor executor) {
        // Cancelling the result leaves the input running; CameraX's transformAsync also cancels
        // the input.
        return input.thenComposeAsync(function::apply, executor);
    }

    public static void addCallback(CompletableFuture<?> future, c_2 callback, Executor executor) {
        future.whenCompleteAsync((result, error) -> {
            if (error != null) {
                callback.a(error);
            } else {
                callback.onSuccess(result);
            }
        }, executor);
    }
}
