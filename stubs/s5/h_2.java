// Stand-in for Google datatransport's SchemaManager: p is the schema version; holds the context and database name.
package s5;

import android.content.Context;

public class h_2 {
    public static final int p = 1;
    public final int version;
    public final Context context;
    public final String name;

    public h_2(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
