/*
 * Looks up Throwable's public addSuppressed(Throwable) once, at class load, by scanning getMethods
 * for that name with one Throwable parameter. addSuppressedMethod stays null when nothing matches,
 * so it needs a null check before invoking.
 */
package reflect.suppressed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reflective lookup of {@code Throwable.addSuppressed(Throwable)}; null when it is not available.
 */
public abstract class SuppressedAccess {
    public static final Method addSuppressedMethod;

    static {
        Method[] suppressedSupport = Throwable.class.getMethods();
        Method add = null;

        for (Method method : suppressedSupport) {
            if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) continue;
            Class<?>[] parameters = method.getParameterTypes();
            // Checking the parameter type as well as the name skips any other overload. The first
            // match ends the search.
            if (parameters.length == 1 && Intrinsics.areEqual(parameters[0], Throwable.class)) {
                add = method;
                break;
            }
        }

        // Scans for getSuppressed without keeping the result.
        for (Method method : suppressedSupport) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }

        addSuppressedMethod = add;
    }
}
