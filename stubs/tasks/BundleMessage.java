// Stand-in for the Ably Flutter plugin's RemoteMessage built from a push intent's extras.
package tasks;

import android.os.Bundle;

public final class BundleMessage {
    public final Bundle extras;

    public BundleMessage(Bundle extras) {
        this.extras = extras;
    }
}
