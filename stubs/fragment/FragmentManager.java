// Stand-in for androidx.fragment's FragmentManager: fragments by tag.
package fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    public final Map<String, Object> fragmentsByTag = new HashMap<>();

    public Object findFragmentByTag(String tag) {
        return fragmentsByTag.get(tag);
    }

    /** Whether FragmentManager logs at this android.util.Log level. */
    public static boolean isLoggingEnabled(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }

    /** The manager's FragmentStore (a ResourceHolder of variant 7): active and added fragments. */
    public plugin.messaging.ResourceHolder fragmentStore;
}
