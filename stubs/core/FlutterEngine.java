// Stand-in for the Flutter engine (a host that can't be had here): a Dart executor with its messenger.
package core;

import android.content.Context;

import dart.DartExecutor;

public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
        this.context = context;
    }
}
