// Stand-in for MapLibre's GMS location-engine LocationCallback: forwards results to the engine callback.
package zd;

public class b_2 extends v6.b_2 {
    public final md.a callback;

    public b_2(md.a callback) {
        this.callback = callback;
    }
}
