// Stand-in for androidx.lifecycle.SavedStateViewModelFactory: holds the application, owner and default arguments.
package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

public final class t0_2 {
    public final Application application;
    public final t_2 owner;
    public final Bundle defaultArgs;

    public t0_2(Application application, t_2 owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }
}
