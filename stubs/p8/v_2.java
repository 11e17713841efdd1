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

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
