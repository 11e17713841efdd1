// Stand-in for kotlinx.coroutines Dispatchers (obfuscated zb.j0_2): a is Dispatchers.Default.
package zb;

public final class j0_2 {
    public static final gc.e a = new gc.e();

    private j0_2() {
    }
}
