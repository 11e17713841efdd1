// Stand-in for OkHttp's concurrent Task: a named runnable.
package mc;

public class b_2 {
    public final String name;
    public final Runnable block;

    public b_2(String name, Runnable block) {
        this.name = name;
        this.block = block;
    }
}
