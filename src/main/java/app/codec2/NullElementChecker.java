/*
 * Throws NullPointerException naming the first null index among the first count elements; elements
 * past count are not checked.
 */
package app.codec2;

public abstract class NullElementChecker {
    public static void requireNonNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
