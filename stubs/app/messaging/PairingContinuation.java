// Stand-in for a merged Play services continuation: kind 7 pairs the registration string with the
// call's result; the (bridge, token) form pairs the fetched installation id with the token.
package app.messaging;

import android.util.Pair;

import tasks.CompletableTask;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class PairingContinuation implements TaskContinuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairingContinuation(String first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = null;
    }

    public PairingContinuation(Object bridge, String token) {
        this.kind = -1;
        this.first = bridge;
        this.second = token;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        if (kind == 7) {
            return new Pair<>(first, task.getResult());
        }
        CompletableTask combined = new CompletableTask();
        combined.finish(new Pair<>(task.getResult(), second), null);
        return combined;
    }
}
