// Stand-in for the Flutter embedding's FlutterFragmentActivity: on create it makes the engine and
// calls configureFlutterEngine (k); no Flutter UI is shown.
package aa;

import android.app.Activity;
import android.os.Bundle;

import core.FlutterEngine;

import fragment.FragmentManager;

public class l_2 extends Activity {
    /** The Flutter fragment; this stand-in never adds one. */
    public k_2 M;
    public FlutterEngine flutterEngine;
    private final FragmentManager fragmentManager = new FragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        k(flutterEngine);
    }

    /** configureFlutterEngine */
    public void k(FlutterEngine flutterEngine) {
    }

    /** getSupportFragmentManager */
    public FragmentManager p() {
        return fragmentManager;
    }
}
