/*
 * Runs a suspend block on the given coroutine and turns its outcome into a return value, the
 * COROUTINE_SUSPENDED marker, or a thrown error. The block gets receiver and the coroutine as its
 * continuation; anything it throws is wrapped in zb.s_2, except zb.g0_2, whose m is passed to
 * coroutine.R and rethrown. Any other result goes to coroutine.S, and h0 runs only after S returns
 * something other than zb.a0_2.e_2.
 */
package app.codec2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class CoroutineRunner {
    public static final Object runSuspendBlock(ec.r coroutine, boolean alwaysRethrow, ec.r receiver, Function2 suspendBlock) {
        try {
            Object result;
            try {
                // Never runs; lets the compiler accept the checked catch below.
                if (false) {
                    throw (zb.g0_2) null;
                }
                // Lambdas that are not BaseContinuationImpl go through wrapWithContinuationImpl;
                // others are invoked directly after the arity-2 cast check.
                if (!(suspendBlock instanceof BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(suspendBlock, receiver, coroutine);
                } else {
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(suspendBlock, 2);
                    result = suspendBlock.invoke(receiver, coroutine);
                }
            } catch (zb.g0_2 dispatchFailure) {
                Throwable th = dispatchFailure.m;
                coroutine.R(new zb.s_2(th, false));
                throw th;
            } catch (Throwable error) {
                result = new zb.s_2(error, false);
            }
            Object unwrap;
            // A suspended block skips S and h0 and returns the marker as is.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            Object tryComplete = coroutine.S(result);
            if (tryComplete == zb.a0_2.e_2) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            coroutine.h0();
            if (tryComplete instanceof zb.s_2) {
                if (!alwaysRethrow) {
                    Throwable th2 = ((zb.s_2) tryComplete).a;
                    // When alwaysRethrow is false and the failure is a zb.w1_2 whose m is this coroutine, the
                    // block's own result wins: its error is rethrown, or its value returned.
                    if ((th2 instanceof zb.w1_2) && ((zb.w1_2) th2).m == coroutine) {
                        if (result instanceof zb.s_2) {
                            throw ((zb.s_2) result).a;
                        }
                        return result;
                    }
                }
                // Any other failure from S is rethrown.
                throw ((zb.s_2) tryComplete).a;
            }
            unwrap = zb.a0_2.y(tryComplete);
            return unwrap;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape too; its return type only satisfies the
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
