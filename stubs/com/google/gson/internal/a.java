// Stand-in for an R8 outline class (named com.google.gson.internal.a by the shrinker): helpers that build a
// message from their arguments and throw.
package com.google.gson.internal;

public final class a {
    private a() {
    }

    public static void j(String first, Object second, String third, Object fourth) {
        throw new IllegalArgumentException(first + second + third + fourth);
    }

    /** Tink: throws GeneralSecurityException(message). */
    public static void e(String message) {
        throw sneaky(new java.security.GeneralSecurityException(message));
    }

    /** Tink: throws GeneralSecurityException(message + value). */
    public static void i(Object value, String message) {
        throw sneaky(new java.security.GeneralSecurityException(message + value));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
