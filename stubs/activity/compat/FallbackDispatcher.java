// Stand-in for androidx.activity.OnBackPressedDispatcher: holds the fallback run when no callback
// takes Back, and (API 33+) the platform back dispatcher it is attached to.
package activity.compat;

import android.window.OnBackInvokedDispatcher;

public final class FallbackDispatcher {
    public final Runnable fallback;
    public OnBackInvokedDispatcher invokedDispatcher;

    public FallbackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }
}
