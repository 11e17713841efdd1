// Stand-in for the library executor type (obfuscated app.codec2.i9_2) that CodecPair holds.
package app.codec2;

public class i9_2 {
}
