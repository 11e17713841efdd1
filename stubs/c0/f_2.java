// Stand-in for a camera-pipe listener (obfuscated c0.f_2): D receives a value; the last one is kept.
package c0;

public class f_2 {
    public volatile Object last;

    public void D(Object value) {
        last = value;
    }
}
