// Stand-in for a camera-pipe listener (obfuscated w1_2): D receives a value; the last one is kept.
package app.camera.quirk;

public class w1_2 {
    public volatile Object last;

    public void D(Object value) {
        last = value;
    }
}
