// Stand-in for the Flutter embedding's FlutterFragment: only its delegate's engine-from-host flag.
package io.flutter.embedding.android;

public class FlutterFragment {
    public final FlutterActivityAndFragmentDelegate delegate = new FlutterActivityAndFragmentDelegate();
}
