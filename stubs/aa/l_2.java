// Stand-in for the Flutter embedding's FlutterFragmentActivity: on create it makes the engine, attaches
// it to this activity and calls configureFlutterEngine (k); permission results go to the plugins; no
// Flutter UI is shown.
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
        flutterEngine.registry.attachToActivity(this);
        k(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        flutterEngine.registry.detachFromActivity();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        flutterEngine.registry.activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** configureFlutterEngine */
    public void k(FlutterEngine flutterEngine) {
    }

    /** getSupportFragmentManager */
    public FragmentManager p() {
        return fragmentManager;
    }
}
