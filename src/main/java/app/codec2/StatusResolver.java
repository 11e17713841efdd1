/*
 * A status.m of zero or less sends resultValue to b; otherwise a gets a6.m_2 when status.o is set,
 * else a6.e.
 */
package app.codec2;

import com.google.android.gms.common.api.Status;

public abstract class StatusResolver {
    public static void completeWithResult(Status status, Object resultValue, z6.i_2 taskCompletionSource) {
        if (status.m <= 0) {
            taskCompletionSource.b(resultValue);
        } else {
            taskCompletionSource.a(status.o != null ? new a6.m_2(status) : new a6.e(status));
        }
    }
}
