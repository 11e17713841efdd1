// Stand-in for ML Kit's MlKitContext: the application context the components work in.
package x8;

import android.content.Context;

public class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
