/*
 * Scrambles an int: multiply, rotate left 15 bits, then multiply again, with wrapping overflow.
 */
package app.codec2;

public abstract class Murmur3Mix {
    public static int mix(int i) {
        return Integer.rotateLeft(i * -862048943, 15) * 461845907;
    }
}
