// Stand-in for kotlinx.coroutines CoroutineScope(context): c builds a scope holding the context.
package plugin.messaging;

public final class j2_2 {
    public final Object context;

    private j2_2(Object context) {
        this.context = context;
    }

    public static j2_2 c(Object context) {
        return new j2_2(context);
    }
}
