// Stand-in for OkHttp's internal Util constants: b is the name OkHttp gives its threads.
package kc;

public final class g_2 {
    public static final String b = "OkHttp";

    private g_2() {
    }
}
