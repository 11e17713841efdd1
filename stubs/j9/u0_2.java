// Stand-in for an R8-merged FutureCallback; kind 29 replies to a camera Pigeon call: null on success, the error on failure.
package j9;

import app.support.Replies;
import app.support.ResultCallback;

public final class u0_2 implements t0.a {
    public final int kind;
    public final ResultCallback callback;

    public u0_2(int kind, ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void a(Throwable failure) {
        Replies.fail(failure, callback);
    }

    @Override
    public void onSuccess(Object value) {
        Replies.succeed(null, callback);
    }
}
