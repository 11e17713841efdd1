// Stand-in for a camera-pipe value holder (obfuscated b0.c_2): a is the value it carries to the listeners.
package b0;

public class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
