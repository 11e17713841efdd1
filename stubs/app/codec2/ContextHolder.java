// Stand-in for the Flutter embedding's holder of the application context used by its loader.
package app.codec2;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }
}
