// Stand-in for a kotlinx.coroutines dispatcher: m is the shared default one.
package ab;

public final class v_2 {
    public static final v_2 m = new v_2();
}
