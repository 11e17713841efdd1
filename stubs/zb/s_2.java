// Stand-in for kotlinx.coroutines CompletedExceptionally (obfuscated zb.s_2): the final state of a coroutine that
// failed; a is the cause, handled whether an exception handler already saw it.
package zb;

public class s_2 {
    public final Throwable a;
    public boolean handled;

    public s_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
