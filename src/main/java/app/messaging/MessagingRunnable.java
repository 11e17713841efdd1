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
     * Kind 0 calls m() only when f.j() is true. Any other kind initializes the proxy and updates
     * announcement state, then calls i() only if l() is true.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (kind) {
            case 0:
                if (firebaseMessaging.f.j()) {
                    firebaseMessaging.m();
                    break;
                }
                break;
            default:
                Context context = firebaseMessaging.b;
                ProxyInitializer.initialize(context);
                AnnouncementState.update(context, firebaseMessaging.c, firebaseMessaging.l());
                // l() is called again here, so it can differ from the value passed to update.
                if (firebaseMessaging.l()) {
                    firebaseMessaging.i();
                    break;
                }
                break;
        }
    }
}
