// Stand-in for an ML Kit logging helper bound to one logger; kind 2 serves model downloads.
package ba;

public class k_2 {
    public final int kind;
    public final a7.a logger;

    public k_2(int kind, a7.a logger) {
        this.kind = kind;
        this.logger = logger;
    }
}
