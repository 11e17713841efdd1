// Stand-in for camera-pipe's request type of a parameter update (obfuscated y.l2_2).
package y;

public enum l2_2 {
    DEFAULT
}
