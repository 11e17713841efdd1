// Stand-in for an obfuscated outside class that merges several builders, picked by kind; kind 10 is MapLibre Android's Style.Builder.
package o9;

public class b_2 {
    public final int kind;
    /** Kind 10: the style JSON. */
    public String q;

    public b_2(int kind) {
        this.kind = kind;
    }
}
