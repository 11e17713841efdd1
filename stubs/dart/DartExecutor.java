// Stand-in for the Flutter engine's DartExecutor: holds the engine's messenger; no Dart code runs here.
package dart;

import channels.BinaryMessenger;

public class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
}
