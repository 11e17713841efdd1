// Stand-in for a kotlinx Flow operator collector: wraps the downstream collector; tag picks the operator.
package t;

public final class e0_2 implements cc.h_2 {
    public final cc.h_2 downstream;
    public final int tag;

    public e0_2(cc.h_2 downstream, int tag) {
        this.downstream = downstream;
        this.tag = tag;
    }
}
