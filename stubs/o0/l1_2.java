// Stand-in for ably_flutter's push activation receiver holder: n = the push handler (o9.b_2) the broadcasts report to.
package o0;

public class l1_2 {
    public Object n;

    public l1_2(Object pushHandler) {
        this.n = pushHandler;
    }
}
