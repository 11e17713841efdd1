// Stand-in for Firebase Messaging's GmsRpc: sends a token request for a sender; here the reply comes from the app's Transport.
package rpc;

import android.os.Bundle;

import tasks.CompletableTask;

public class MessagingRpc {
    /** The FirebaseApp (core.AppHandle). */
    public final Object app;
    public final Transport transport;

    public MessagingRpc(Object app, Transport transport) {
        this.app = app;
        this.transport = transport;
    }

    /** Sends extras for senderId; the task completes with the reply bundle or the transport's failure. */
    public CompletableTask request(String senderId, Bundle extras, boolean installationIdEnabled) {
        CompletableTask task = new CompletableTask();
        Bundle request = new Bundle(extras);
        request.putString("sender", senderId);
        request.putString("subtype", senderId);
        try {
            task.finish(transport.send(request), null);
        } catch (Exception e) {
            task.finish(null, e);
        }
        return task;
    }

    /** The channel to the messaging backend (Play services Rpc in the library). */
    public interface Transport {
        Bundle send(Bundle request) throws Exception;
    }
}
