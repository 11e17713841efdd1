package app.messaging;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingRunnable(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    /**
     * Kind 0 calls startSyncIfNecessary() only when auto-init is enabled. Any other kind
     * initializes the proxy and updates the proxy notification preferences, then calls
     * handleProxiedNotificationData() only if shouldRetainProxyNotifications() is true.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (kind) {
            case 0:
                if (firebaseMessaging.autoInit.isEnabled()) {
                    firebaseMessaging.startSyncIfNecessary();
                    break;
                }
                break;
            default:
                Context context = firebaseMessaging.context;
                ProxyInitializer.initialize(context);
                ProxyNotificationPreferences.update(context, firebaseMessaging.rpc,
                        firebaseMessaging.shouldRetainProxyNotifications());
                // shouldRetainProxyNotifications() is called again here, so it can differ from the
                // value passed to update.
                if (firebaseMessaging.shouldRetainProxyNotifications()) {
                    firebaseMessaging.handleProxiedNotificationData();
                    break;
                }
                break;
        }
    }
}
