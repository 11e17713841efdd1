// Stand-in for kotlinx.coroutines' IO scheduler (obfuscated gc.d_2): o is the one Dispatchers.IO instance.
package gc;

public class d_2 {
    public static final d_2 o = new d_2();
}
