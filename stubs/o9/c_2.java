// Stand-in for ably_flutter's push-message result handler: told when Dart finished handling a message
// (kind 0 = foreground, 1 = background); for the background case it sends PUSH_ON_BACKGROUND_MESSAGE_COMPLETE.
package o9;

import android.content.Context;
import android.content.Intent;

import app.bridge.PushReceiver;

public class c_2 {
    public final PushReceiver receiver;
    public final Context context;
    public final int kind;

    public c_2(PushReceiver receiver, Context context, int kind) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    /** Called once the Dart handler finished (with its result or error). */
    public void done() {
        if (kind == 1) {
            o3.b_2.a(context).c(new Intent("io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE"));
        }
    }
}
