// Stand-in for kotlinx.coroutines CoroutineScope(context): create builds a scope holding the context.
package plugin.messaging;

public final class ContextScope {
    public final Object context;

    private ContextScope(Object context) {
        this.context = context;
    }

    public static ContextScope create(Object context) {
        return new ContextScope(context);
    }
}
