// Stand-in for the Flutter embedding's fragment delegate: isFlutterEngineFromHost is true when the engine came from the host.
package io.flutter.embedding.android;

public class FlutterActivityAndFragmentDelegate {
    public boolean isFlutterEngineFromHost;
}
