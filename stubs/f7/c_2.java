// Stand-in for Guava's ListenableFuture under its obfuscated name: a = addListener; the same concept as
// listenable.ResultFuture.
package f7;

import java.util.concurrent.Executor;

import listenable.ResultFuture;

public interface c_2 extends ResultFuture {
    void a(Runnable listener, Executor executor);

    @Override
    default void addListener(Runnable listener, Executor executor) {
        a(listener, executor);
    }
}
