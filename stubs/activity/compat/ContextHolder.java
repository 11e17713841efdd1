// Stand-in for androidx.activity's ContextAwareHelper: holds the activity's context while it is available.
package activity.compat;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
