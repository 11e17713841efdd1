// Stand-in for ML Kit's config reader: holds the context it reads the app's configuration from.
package background;

import android.content.Context;

public class ConfigReader {
    public final Context context;

    public ConfigReader(Context context) {
        this.context = context;
    }
}
