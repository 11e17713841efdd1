// Stand-in for androidx.activity.result.ActivityResultRegistry: request codes, keys, callbacks and results not yet delivered.
package activity.compat;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import result.CallbackEntry;

public class ResultRegistry {
    public final Map<Integer, String> keyByRequestCode = new HashMap<>();
    public final Map<String, CallbackEntry> callbacks = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();
    /** Parsed results waiting for a callback. */
    public final Map<String, Object> parsedResults = new HashMap<>();
    /** Results waiting for a callback. */
    public final Map<String, Object> pendingResults = new HashMap<>();

    /** Hands the raw result to the key's callback if it is launched, else keeps it; false for an unknown code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keyByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(data);
        } else {
            parsedResults.remove(key);
            pendingResults.put(key, data);
        }
        return true;
    }
}
