// Stand-in for CameraX ImmediateFuture.ImmediateFailedFuture: a future that has already failed with the cause.
package futureutil;

import f7.d_2;

public final class FailedFuture extends d_2 {
    public FailedFuture(int kind, Throwable cause) {
        super(null, cause);
    }
}
