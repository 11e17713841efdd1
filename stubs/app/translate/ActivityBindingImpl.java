// Stand-in for the Flutter embedding's activity plugin binding: holds the host activity and the plugins'
// permission-result listeners, and hands the activity's permission results to them.
package app.translate;

import android.app.Activity;

import channels.PermissionResultListener;

import java.util.ArrayList;
import java.util.HashSet;

import lifecycle.ActivityPluginBinding;

public class ActivityBindingImpl implements ActivityPluginBinding {
    public final Activity activity;
    public final HashSet<PermissionResultListener> permissionListeners = new HashSet<>();

    public ActivityBindingImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void addRequestPermissionsResultListener(PermissionResultListener listener) {
        permissionListeners.add(listener);
    }

    /** Called by the host activity; true when a listener handled the result. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (PermissionResultListener listener : new ArrayList<>(permissionListeners)) {
            handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }
}
