// Stand-in for CameraX DynamicRange: an encoding and a bit depth; d..i are the fixed ranges.
package i0;

public final class e0_2 {
    public static final e0_2 d = new e0_2(1, 8);   // SDR
    public static final e0_2 e = new e0_2(3, 10);  // HLG 10-bit
    public static final e0_2 f = new e0_2(4, 10);  // HDR10 10-bit
    public static final e0_2 g = new e0_2(5, 10);  // HDR10+ 10-bit
    public static final e0_2 h = new e0_2(6, 10);  // Dolby Vision 10-bit
    public static final e0_2 i = new e0_2(6, 8);   // Dolby Vision 8-bit

    public final int encoding;
    public final int bitDepth;

    public e0_2(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
