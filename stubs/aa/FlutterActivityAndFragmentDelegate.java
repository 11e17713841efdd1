// Stand-in for the Flutter embedding's fragment delegate: g is true when the engine came from the host.
package aa;

public class FlutterActivityAndFragmentDelegate {
    public boolean g;
}
