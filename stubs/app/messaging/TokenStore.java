// Stand-in for Firebase Messaging's Store: tokens kept in SharedPreferences under keyFor(subtype, senderId).
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static String keyFor(String subtype, String senderId) {
        return subtype + "|T|" + senderId + "|*";
    }

    /**
     * Returns the raw stored string; Firebase's Store parses it into a Token.
     */
    public synchronized String token(String subtype, String senderId) {
        return preferences.getString(keyFor(subtype, senderId), null);
    }
}
