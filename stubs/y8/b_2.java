// Stand-in for ML Kit's SharedPrefManager: remembers the DownloadManager id of each model's pending download.
package y8;

import android.content.Context;
import android.content.SharedPreferences;

public class b_2 {
    public final SharedPreferences preferences;

    public b_2(Context context) {
        this.preferences = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
    }

    public synchronized Long downloadId(String modelName) {
        long id = preferences.getLong("downloading_model_id_" + modelName, -1L);
        return id < 0 ? null : id;
    }

    public synchronized void clearDownloadId(String modelName) {
        preferences.edit().remove("downloading_model_id_" + modelName).apply();
    }
}
