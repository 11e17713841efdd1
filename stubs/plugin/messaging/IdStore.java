// Stand-in for ML Kit's installation-id store: keeps the token in the app's shared preferences.
package plugin.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class IdStore {
    public final SharedPreferences preferences;
    private InstallationToken token;

    public IdStore(Context context) {
        this.preferences = context.getSharedPreferences("mlkit_installation_id", Context.MODE_PRIVATE);
    }

    public InstallationToken load(EventStats tracker) {
        return token;
    }

    public void save(InstallationToken token, EventStats tracker) {
        this.token = token;
        preferences.edit().putString("token", String.valueOf(token.value)).putLong("expiresAt", token.expiresAt).apply();
    }
}
