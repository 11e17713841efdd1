// Stand-in for a library wrapper around a Context.
package app.context;

import android.content.Context;

public final class ContextWrapper {
    public final Context context;

    public ContextWrapper(Context context) {
        this.context = context;
    }
}
