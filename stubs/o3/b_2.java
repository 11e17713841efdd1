// Stand-in for androidx LocalBroadcastManager: a(ctx) = the process instance, b = register, d = unregister, c = send to matching receivers.
package o3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs matched receivers on the caller's thread before c returns, matching only the action;
 * LocalBroadcastManager.sendBroadcast matches the whole filter and delivers later on the main
 * thread.
 */
public class b_2 {
    private static b_2 instance;

    public final Context context;
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new b_2(app != null ? app : context);
        }
        return instance;
    }

    public synchronized void b(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(filter);
    }

    public synchronized void d(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Delivers intent at once to every receiver with a filter matching its action; false if none matched. */
    public boolean c(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
                for (IntentFilter filter : entry.getValue()) {
                    if (intent.getAction() != null && filter.hasAction(intent.getAction())) {
                        matched.add(entry.getKey());
                        break;
                    }
                }
            }
        }
        for (BroadcastReceiver receiver : matched) {
            receiver.onReceive(context, intent);
        }
        return !matched.isEmpty();
    }
}
