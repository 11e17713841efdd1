// Stand-in for Firebase Messaging's small continuations, by kind: 15 maps a bind result to -1 (service result code),
// 17 reads the token RPC reply bundle (GmsRpc.extractResponse).
package handlers;

import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class TaskHandler implements TaskContinuation {
    public final int kind;
    public final Object target;

    public TaskHandler(int kind) {
        this(kind, null);
    }

    public TaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // Every kind other than 15 parses the reply here, not only 17.
        switch (kind) {
            case 15:
                return -1;
            default:
                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    throw e instanceof IOException ? e : new IOException(e);
                }
                Bundle reply = (Bundle) task.getResult();
                if (reply == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String token = reply.getString("registration_id");
                if (token != null) {
                    return token;
                }
                String unregistered = reply.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = reply.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
        }
    }
}
