/*
 * Base contract: subclasses build the launch Intent and parse the result; b returns null unless
 * overridden.
 */
package app.codec2;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object obj);

    public abstract Object parseResult(Intent intent, int i);

    public g.a b(Context context, Object object) {
        return null;
    }
}
