// Stand-in for camera-pipe's camera device setup holder (obfuscated j1): c reports errors, l lazily makes the
// d1.e setup factory.
package app.camera.quirk;

import kotlin.Lazy;

public class j1 {
    public final p1_2 c;
    public final Lazy l;

    public j1(p1_2 c, Lazy l) {
        this.c = c;
        this.l = l;
    }
}
