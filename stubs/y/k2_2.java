// Stand-in for camera-pipe's update options (obfuscated y.k2_2): b is the default set.
package y;

public final class k2_2 {
    public static final k2_2 b = new k2_2();
}
