/*
 * Function3 that ignores its three arguments and always returns null. INSTANCE is shared.
 */
package coroutine.internal;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {

    public static final NullFunction3 INSTANCE = new NullFunction3();
    @Override
    public Object invoke(Object a1, Object a2, Object a3) { return null;}
}
