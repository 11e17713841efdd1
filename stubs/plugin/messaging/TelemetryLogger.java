// Stand-in for ML Kit's telemetry logger: what it needs to send log events (context, config, installation id, tag).
package plugin.messaging;

import android.content.Context;

import background.ConfigReader;

public class TelemetryLogger {
    public final Context context;
    public final ConfigReader config;
    public final InstallationIdStore idStore;
    public final String name;
    public final java.util.List<Object> sent = new java.util.ArrayList<>();

    public TelemetryLogger(Context context, ConfigReader config, InstallationIdStore idStore, String name) {
        this.context = context;
        this.config = config;
        this.idStore = idStore;
        this.name = name;
    }

    public synchronized void log(Object request) {
        sent.add(request);
    }
}
