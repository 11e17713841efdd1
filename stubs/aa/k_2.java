// Stand-in for the Flutter embedding's FlutterFragment: only its delegate's engine-from-host flag.
package aa;

public class k_2 {
    public final FlutterActivityAndFragmentDelegate j0 = new FlutterActivityAndFragmentDelegate();
}
