/*
 * Reacts to a successful task result for a FirebaseMessaging instance, and kind chooses how the
 * result is read. One listener type serves two result types. The kind given at construction must
 * therefore match the task the listener is attached to. A mismatched result fails on the cast in
 * onSuccess.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import cloud.MessagePayload;
import tasks.SuccessListener;

public final class MessagingSuccessListener implements SuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingSuccessListener(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    /**
     * Kind 0 expects a SyncTask and starts it only when auto-init is enabled. Other kinds expect a
     * MessagePayload, ignore null, and record its data before handleProxiedNotificationData().
     */
    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (kind) {
            case 0:
                // The cast runs before the auto-init check, so a wrong result type fails even when
                // auto-init is off.
                SyncTask syncTask = (SyncTask) obj;
                if (firebaseMessaging.autoInit.isEnabled()) {
                    syncTask.startSync();
                    return;
                }
                return;
            default:
                MessagePayload payload = (MessagePayload) obj;
                if (payload != null) {
                    ProxyNotificationPreferences.record(payload.data);
                    firebaseMessaging.handleProxiedNotificationData();
                    return;
                }
                return;
        }
    }
}
