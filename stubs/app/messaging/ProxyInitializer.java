// Stand-in for Firebase Messaging's ProxyNotificationInitializer: notes that proxy notifications were set up for a context.
package app.messaging;

import android.content.Context;

public final class ProxyInitializer {
    private static Context initialized;

    private ProxyInitializer() {
    }

    public static synchronized void initialize(Context context) {
        initialized = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean isInitialized() {
        return initialized != null;
    }
}
