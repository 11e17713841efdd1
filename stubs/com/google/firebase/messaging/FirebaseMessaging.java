// Stand-in for Firebase Messaging's FirebaseMessaging: holds the app, context, RPC and auto-init flag;
// blockingGetToken() returns the stored token, startSyncIfNecessary()/handleProxiedNotificationData() record sync and
// proxy-notification requests.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import app.messaging.TokenStore;
import core.AppHandle;
import ids.AppIds;
import rpc.MessagingRpc;

public class FirebaseMessaging {
    private static TokenStore store;

    /** The FirebaseApp. */
    public final AppHandle firebaseApp;
    /** The application context. */
    public final Context context;
    /** The token RPC. */
    public final MessagingRpc rpc;
    /** Auto-init setting. */
    public final AutoInit autoInit;
    public boolean syncRequested;
    public boolean proxyNotificationsHandled;

    public FirebaseMessaging(AppHandle firebaseApp, Context context, MessagingRpc rpc, AutoInit autoInit) {
        this.firebaseApp = firebaseApp;
        this.context = context;
        this.rpc = rpc;
        this.autoInit = autoInit;
    }

    /** The token store, one per process. */
    public static synchronized TokenStore getStore(Context context) {
        if (store == null) {
            store = new TokenStore(context);
        }
        return store;
    }

    /** Blocking token read: the stored token for this app's sender. */
    public String blockingGetToken() throws IOException {
        String token = getStore(context).token(getSubtype(), AppIds.senderIdOf(firebaseApp));
        if (token == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }

    /** Subtype of the stored entries: empty for the default app, else the app's persistence key. */
    public String getSubtype() {
        return "";
    }

    /** Handles proxied notification data. */
    public void handleProxiedNotificationData() {
        proxyNotificationsHandled = true;
    }

    /** Whether proxied notifications are retained (Android 10 and up). */
    public boolean shouldRetainProxyNotifications() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Starts a token sync when no token is stored. */
    public void startSyncIfNecessary() {
        if (getStore(context).token(getSubtype(), AppIds.senderIdOf(firebaseApp)) == null) {
            syncRequested = true;
        }
    }

    /** Firebase Messaging's AutoInit. */
    public static class AutoInit {
        public volatile boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
