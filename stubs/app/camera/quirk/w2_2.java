// Stand-in for a camera-pipe pending operation (obfuscated w2_2): o handles (finishes) it once.
package app.camera.quirk;

public class w2_2 {
    public boolean handled;

    public synchronized void o() {
        handled = true;
    }
}
