// Stand-in for Firebase Messaging's FirebaseMessaging (obfuscated members): holds the app, context, RPC and
// auto-init flag; a() returns the stored token, m()/i() record sync and proxy-notification requests.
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
    public final AppHandle a;
    /** The application context. */
    public final Context b;
    /** The token RPC. */
    public final MessagingRpc c;
    /** Auto-init setting. */
    public final AutoInit f;
    public boolean syncRequested;
    public boolean proxyNotificationsHandled;

    public FirebaseMessaging(AppHandle app, Context context, MessagingRpc rpc, AutoInit autoInit) {
        this.a = app;
        this.b = context;
        this.c = rpc;
        this.f = autoInit;
    }

    /** The token store, one per process. */
    public static synchronized TokenStore e(Context context) {
        if (store == null) {
            store = new TokenStore(context);
        }
        return store;
    }

    /** Blocking token read: the stored token for this app's sender. */
    public String a() throws IOException {
        String token = e(b).token(f(), AppIds.senderIdOf(a));
        if (token == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }

    /** Subtype of the stored entries: empty for the default app, else the app's persistence key. */
    public String f() {
        return "";
    }

    /** Handles proxied notification data. */
    public void i() {
        proxyNotificationsHandled = true;
    }

    /** Whether proxied notifications are retained (Android 10 and up). */
    public boolean l() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Starts a token sync when no token is stored. */
    public void m() {
        if (e(b).token(f(), AppIds.senderIdOf(a)) == null) {
            syncRequested = true;
        }
    }

    /** Firebase Messaging's AutoInit: j() = isEnabled. */
    public static class AutoInit {
        public volatile boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean j() {
            return enabled;
        }
    }
}
