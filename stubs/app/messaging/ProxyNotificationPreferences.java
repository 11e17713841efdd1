// Stand-in for Firebase Messaging's ProxyNotificationPreferences: whether proxy notifications are retained, and the last proxied data.
package app.messaging;

import android.content.Context;

import java.util.Map;

import rpc.MessagingRpc;

public final class ProxyNotificationPreferences {
    private static boolean retain;
    private static Map<?, ?> lastData;

    private ProxyNotificationPreferences() {
    }

    public static synchronized void update(Context context, MessagingRpc rpc, boolean retainProxyNotifications) {
        retain = retainProxyNotifications;
    }

    public static synchronized void record(Map<?, ?> data) {
        lastData = data;
    }

    public static synchronized Map<?, ?> lastData() {
        return lastData;
    }
}
