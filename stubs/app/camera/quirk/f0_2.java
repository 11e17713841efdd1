// Stand-in for a camera-pipe listener set (obfuscated f0_2): e_2 holds the listeners a value is passed on to.
package app.camera.quirk;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class f0_2 {
    public final Set<w1_2> e_2 = new CopyOnWriteArraySet<>();
}
