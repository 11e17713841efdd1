// Stand-in for ML Kit's shared installation id store: the context and the preference key the id is kept under.
package plugin.messaging;

import android.content.Context;

public class InstallationIdStore {
    public final Context context;
    public final String key;

    public InstallationIdStore(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
