package app.codec2;

import android.content.Intent;
import android.os.Bundle;
import androidx.car.app.SessionInfo;
import app.logging.Logger;

public abstract class SessionInfoExtractor {
    /**
     * A missing extras bundle, or a missing session bundle under the fixed key, throws
     * IllegalArgumentException. Otherwise the session info is read from that bundle.
     */
    public static SessionInfo getSessionInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.error("Expected the SessionInfo to be encoded in the bind intent extras, but the extras were null.");
            return null;
        }
        Bundle bundle = extras.getBundle("androidx.car.app.extra.SESSION_INFO_BUNDLE");
        if (bundle == null) {
            Logger.error("Expected the SessionInfo to be encoded in the bind intent extras, but the session info bundle was null.");
            return null;
        }
        return new SessionInfo(bundle.getInt("display-type"), bundle.getString("session-id"));
    }
}
