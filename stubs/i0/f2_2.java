// Stand-in for CameraX's UseCase (obfuscated i0.f2_2): p is its attached session config.
package i0;

public class f2_2 {
    public volatile o0.g2_2 p;
}
