// Stand-in for CameraX's SessionConfig (obfuscated o0.g2_2): g is its repeating capture config.
package o0;

public class g2_2 {
    public final p0 g;

    public g2_2(p0 g) {
        this.g = g;
    }
}
