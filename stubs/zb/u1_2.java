// Stand-in for kotlinx.coroutines JobImpl (obfuscated zb.u1_2): a job with an optional parent job.
package zb;

public class u1_2 {
    public final Object parent;

    public u1_2(Object parent) {
        this.parent = parent;
    }
}
