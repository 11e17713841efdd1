/*
 * Computes a Poly1305 tag. mac clamps r and takes s from the key, then folds 16-byte blocks into
 * an accumulator h = (h + block) * r modulo 2^130 - 5, held as five 26-bit limbs. After the loop,
 * h is fully reduced, s is added modulo 2^128, and the result is written little-endian. The two
 * helpers read and write the unsigned 32-bit little-endian words this needs.
 */
package app.codec2;

import app.logging.Logger;
import java.util.Arrays;

public abstract class Poly1305 {
    /**
     * Computes the 16-byte Poly1305 tag of message under a 32-byte one-time key: bytes 0..15 give
     * r, bytes 16..31 give s. A key of any other length throws IllegalArgumentException. An empty
     * message skips the loop, so the tag is just s.
     */
    public static byte[] mac(byte[] key, byte[] message) {
        if (key.length != 32) {
            Logger.error("The key length in bytes must be 32.");
            return null;
        }
        // Clamped key limbs in radix 2^26
        long r0 = readUnsignedIntLE(key, 0) & 67108863;
        // Offsets 3, 6, 9 and 12 with shifts 2, 4, 6 and 8 start at bits 26, 52, 78 and 104, so
        // each read yields the next 26-bit limb; the masks also clear the clamped bits.
        long r1 = readUnsignedIntLE(key, 3) >> 2 & 67108611;
        long r2 = readUnsignedIntLE(key, 6) >> 4 & 67092735;
        long r3 = readUnsignedIntLE(key, 9) >> 6 & 66076671;
        long r4 = readUnsignedIntLE(key, 12) >> 8 & 1048575;
        // Because 2^130 is 5 modulo 2^130 - 5, limb products that spill past 2^130 fold back
        // multiplied by 5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        int i = 0;
        while (i < message.length) {
            byte[] block = new byte[17];
            int min = Math.min(16, message.length - i);
            System.arraycopy(message, i, block, 0, min);
            // The 1 byte right after the data adds 2^(8 * length); a final 5-byte chunk gets
            // block[5] = 1.
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, 17, (byte) 0);
            }
            long m0 = h0 + (readUnsignedIntLE(block, 0) & 67108863);
            long m1 = h1 + (readUnsignedIntLE(block, 3) >> 2 & 67108863);
            long m2 = h2 + (readUnsignedIntLE(block, 6) >> 4 & 67108863);
            long m3 = h3 + (readUnsignedIntLE(block, 9) >> 6 & 67108863);
            // block[16] shifted 24 places lands at bit 128, the pad bit of a full block; it is 0
            // for a short block.
            long m4 = h4 + ((readUnsignedIntLE(block, 12) >> 8 & 67108863) | (block[16] << 24));
            long d0 = (m4 * s1) + (m3 * s2) + (m2 * s3) + (m1 * s4) + (m0 * r0);
            long d1 = (m4 * s2) + (m3 * s3) + (m2 * s4) + (m1 * r0) + (m0 * r1) + (d0 >> 26);
            long d2 = (m4 * s3) + (m3 * s4) + (m2 * r0) + (m1 * r1) + (m0 * r2) + (d1 >> 26);
            long d3 = (m4 * s4) + (m3 * r0) + (m2 * r1) + (m1 * r2) + (m0 * r3) + (d2 >> 26);
            long d4 = (m4 * r0) + (m3 * r1) + (m2 * r2) + (m1 * r3) + (m0 * r4) + (d3 >> 26);
            h4 = d4 & 67108863;
            // The carry out of limb 4 counts multiples of 2^130 and re-enters limb 0 multiplied by
            // 5.
            long carry = (d4 >> 26) * 5 + (d0 & 67108863);
            i += 16;
            h2 = d2 & 67108863;
            h3 = d3 & 67108863;
            h0 = carry & 67108863;
            h1 = (d1 & 67108863) + (carry >> 26);
        }
        // Full carry, then reduction modulo 2^130 - 5
        long c2 = h2 + (h1 >> 26);
        long f2 = c2 & 67108863;
        long c3 = h3 + (c2 >> 26);
        long f3 = c3 & 67108863;
        long c4 = h4 + (c3 >> 26);
        long f4 = c4 & 67108863;
        long c0 = (c4 >> 26) * 5 + h0;
        long f0 = c0 & 67108863;
        long f1 = (h1 & 67108863) + (c0 >> 26);
        // g holds h + 5 - 2^130, that is h - (2^130 - 5). A negative top limb means h is below the
        // modulus, so mask keeps h; otherwise g is chosen, without branching.
        long g0 = f0 + 5;
        long g1 = f1 + (g0 >> 26);
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) - 67108864;
        long mask = g4 >> 63;
        long invertedMask = ~mask;
        long t1 = (f1 & mask) | (g1 & 67108863 & invertedMask);
        long t2 = (f2 & mask) | (g2 & 67108863 & invertedMask);
        long t3 = (f3 & mask) | (g3 & 67108863 & invertedMask);
        // The limbs are repacked into 32-bit words, and s is added with carries; bits beyond 2^128
        // are dropped.
        long out0 = readUnsignedIntLE(key, 16) + (((f0 & mask) | (g0 & 67108863 & invertedMask) | (t1 << 26)) & 4294967295L);
        long out1 = readUnsignedIntLE(key, 20) + (((t1 >> 6) | (t2 << 20)) & 4294967295L) + (out0 >> 32);
        long out2 = readUnsignedIntLE(key, 24) + (((t2 >> 12) | (t3 << 14)) & 4294967295L) + (out1 >> 32);
        long out3 = (readUnsignedIntLE(key, 28) + (((t3 >> 18) | (((f4 & mask) | (g4 & invertedMask)) << 8)) & 4294967295L) + (out2 >> 32)) & 4294967295L;
        byte[] tag = new byte[16];
        writeUnsignedIntLE(tag, out0 & 4294967295L, 0);
        writeUnsignedIntLE(tag, out1 & 4294967295L, 4);
        writeUnsignedIntLE(tag, out2 & 4294967295L, 8);
        writeUnsignedIntLE(tag, out3, 12);
        return tag;
    }

    /**
     * The final mask keeps the result unsigned, from 0 to 2^32 - 1.
     */
    public static long readUnsignedIntLE(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | ((bytes[offset + 3] & 255) << 24)) & 4294967295L;
    }

    public static void writeUnsignedIntLE(byte[] out, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value & 255);
            value >>= 8;
        }
    }
}
