// Stand-in for AndroidX DataStore's Data state (obfuscated z2.c_2): the value read at version a.
package z2;

public class c_2 extends q0_2 {
    public final Object value;

    public c_2(Object value, int a) {
        super(a);
        this.value = value;
    }
}
