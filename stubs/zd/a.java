// Stand-in for MapLibre's GMS last-location listener: reports a task's location (or failure) to the engine callback.
package zd;

import android.location.Location;

import java.util.Collections;

public class a {
    public final md.a callback;

    public a(md.a callback) {
        this.callback = callback;
    }

    public void onSuccess(Location location) {
        callback.f(new jc.l_2(location == null ? Collections.emptyList() : Collections.singletonList(location)));
    }

    public void onFailure(Exception failure) {
        callback.c(failure);
    }
}
