// Stand-in for kotlinx.coroutines' Flow: n is collect(collector, continuation).
package cc;

import kotlin.coroutines.Continuation;

public interface g_2 {
    Object n(h_2 collector, Continuation continuation);
}
