// Stand-in for kotlin EmptyCoroutineContext: the context with no elements.
package context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
