// Stand-in for the Flutter embedding's FlutterFragmentActivity: on create it makes the engine, attaches
// it to this activity and calls configureFlutterEngine; permission results go to the plugins; no
// Flutter UI is shown.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import core.FlutterEngine;

import fragment.FragmentManager;

public class FlutterFragmentActivity extends Activity {
    /** The Flutter fragment; this stand-in never adds one. */
    public FlutterFragment flutterFragment;
    public FlutterEngine flutterEngine;
    private final FragmentManager fragmentManager = new FragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        flutterEngine.registry.attachToActivity(this);
        configureFlutterEngine(flutterEngine);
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

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
