// Stand-in for the Flutter engine's DartExecutor: holds the engine's messenger; no Dart code runs here.
package dart;

import channels.BinaryMessenger;

public class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    /** The entrypoint started, or null; no Dart code runs here. */
    public DartEntrypoint entrypoint;
    public java.util.List<String> entrypointArgs;

    public void executeDartEntrypoint(DartEntrypoint entrypoint, java.util.List<String> args) {
        this.entrypoint = entrypoint;
        this.entrypointArgs = args;
    }
}
