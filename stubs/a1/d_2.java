// Stand-in for a Car App Library host-call lambda, picked by kind: 13 (navigationEnded) and 14
// (navigationStarted) carry no argument. The static r is an R8 outline of a failed require.
package a1;

import androidx.car.app.HostCall;

public final class d_2 extends HostCall {
    public final int kind;

    public d_2(int kind) {
        super(null);
        this.kind = kind;
    }

    /** An outlined failed Kotlin require: throws IllegalArgumentException with the message. */
    public static void r(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An outlined failed Kotlin check: throws IllegalStateException with the message. */
    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    /** An outlined failed Kotlin require: throws IllegalArgumentException with the message. */
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }
}
