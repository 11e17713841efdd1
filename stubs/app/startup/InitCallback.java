// Stand-in for the Flutter embedding's "initialization complete" callback: it records on the host's
// loader that initialization finished (the Dart side is not started here).
package app.startup;

import app.engine.EngineHost;
import app.loader.EngineLoader;

public final class InitCallback implements Runnable {
    public final EngineHost host;
    public final EngineLoader loader;
    public final long value;
    public final int kind;

    public InitCallback(EngineHost host, EngineLoader loader, long value, int kind) {
        this.host = host;
        this.loader = loader;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.initialized = true;
    }
}
