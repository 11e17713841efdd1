// Stand-in for kotlinx.coroutines ContextScope (obfuscated ec.d_2): a coroutine scope over the context it holds.
package ec;

public class d_2 {
    public final Object context;

    public d_2(Object context) {
        this.context = context;
    }
}
