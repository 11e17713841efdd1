// Stand-in for kotlinx.coroutines builders (obfuscated zb.a0_2): b(context) makes a scope (CoroutineScope),
// v(context, block) runs a suspend block to its end on the calling thread and returns its result
// (runBlocking; the stand-in blocks never suspend); e_2 and y are JobSupport's completion marker and unboxState.
package zb;

import kotlin.jvm.functions.Function2;

public final class a0_2 {
    /** COMPLETING_WAITING_CHILDREN: makeCompletingOnce's answer while children are still running. */
    public static final Object e_2 = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    private a0_2() {
    }

    /** unboxState: a coroutine's final state as its result (stand-in states are never boxed). */
    public static Object y(Object state) {
        return state;
    }

    public static ec.d_2 b(Object context) {
        return new ec.d_2(context);
    }

    public static Object v(Object context, Function2 block) {
        return block.invoke(new ec.d_2(context), null);
    }
}
