// Stand-in for an obfuscated library value class kept by CompatAdapter type 23 (its use is not in this tree).
package r4;

public class b_2 {
}
