// Stand-in for an obfuscated outside helper holding an outlined throw: e() throws NoSuchElementException (a min/max over no elements).
package v7;

import java.util.NoSuchElementException;

public final class g_2 {
    private g_2() {
    }

    public static void e() {
        throw new NoSuchElementException();
    }
}
