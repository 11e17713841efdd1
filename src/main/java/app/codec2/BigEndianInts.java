/*
 * Reads the first four bytes of an array as one big-endian int and ignores any bytes after them.
 */
package app.codec2;

import app.format.StringFormatter;
import app.logging.Logger;

public abstract class BigEndianInts {
    public static int readBigEndianInt(byte[] bytes) {
        int length = bytes.length;
        if (length >= 4) {
            // Masking each byte with 255 stops sign extension, so bytes {1, 2, 3, 4} give
            // 16909060.
            return ((bytes[0] & 255) << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8) | (bytes[3] & 255);
        }
        // A shorter array fails the argument check: Logger.error throws IllegalArgumentException.
        Logger.error(StringFormatter.format("array too small: %s < %s", length, 4));
        return 0;
    }
}
