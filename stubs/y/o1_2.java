// Stand-in for a camera-pipe holder that a suspend block captures (obfuscated y.o1_2).
package y;

public class o1_2 {
}
