// Stand-in for firebase-messaging's Metadata: c is the Google Play services version code (-1 when missing).
package j9;

import android.content.Context;
import android.content.pm.PackageManager;

public class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public int c() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
