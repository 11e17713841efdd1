/*
 * Deferred request to NavigationBridge carrying the payload. Kind 0 sends tracking_session_begin,
 * any other kind sends tracking_session_skip_stops, and the request's return value is passed back.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SessionEventSupplier implements Function0 {

    public final int kind;

    public final JSONObject payload;

    public SessionEventSupplier(JSONObject jSONObject, int i) {
        this.kind = i;
        this.payload = jSONObject;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        JSONObject payload = this.payload;
        switch (i) {
            case 0:
                return NavigationBridge.request("tracking_session_begin", payload);
            default: {
                return NavigationBridge.request("tracking_session_skip_stops", payload);
            }
        }
    }
}
