// Stand-in for ably_flutter's FirebaseMessagingReceiver: on a message it holds the broadcast open (a) and registers
// the completion receiver (b), then passes the message on as a local broadcast.
package io.ably.flutter.plugin.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge.PushReceiver;

public class FirebaseMessagingReceiver extends BroadcastReceiver {
    public BroadcastReceiver.PendingResult a;
    public BroadcastReceiver b;

    @Override
    public void onReceive(Context context, Intent intent) {
        a = goAsync();
        b = new PushReceiver(this, context);
        Intent message = new Intent("io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_RECEIVED");
        if (intent.getExtras() != null) {
            message.putExtras(intent.getExtras());
        }
        o3.b_2.a(context).c(message);
    }
}
