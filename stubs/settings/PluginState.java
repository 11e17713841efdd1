// Stand-in for a plugin's state: the application context it works in.
package settings;

import android.content.Context;

public class PluginState {
    public final Context context;

    public PluginState(Context context) {
        this.context = context;
    }
}
