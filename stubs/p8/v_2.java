// Stand-in for Firebase's RemoteMessage: the message bundle and its data entries (keys not starting with "google." / "gcm.").
package p8;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
    public final Bundle bundle;

    public v_2(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }
}
