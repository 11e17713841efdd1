// Stand-in for an R8 outline class (obfuscated); f is firebase-encoders' "no encoder" error, as app.errors.ErrorFactory.create.
package t;

import app.errors.ErrorFactory;

public final class x_2 {
    private x_2() {
    }

    /** String concatenation of two parts. */
    public static String k(String first, String second) {
        return first + second;
    }

    public static RuntimeException f(Object value) {
        return ErrorFactory.create(value);
    }
}
