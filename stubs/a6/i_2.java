// Stand-in for Play services' GoogleApi: the context, api, options and settings a client is made with.
package a6;

import android.content.Context;

public class i_2 {
    public final Context context;
    public final d_2 api;
    public final a options;
    public final h_2 settings;

    public i_2(Context context, d_2 api, a options, h_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** doRead: the task the call completes. */
    public z6.p_2 c(int kind, b6.j call) {
        return new z6.p_2();
    }
}
