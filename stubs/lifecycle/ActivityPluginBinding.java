// Stand-in for the Flutter embedding's ActivityPluginBinding: the attached activity as seen by a plugin.
package lifecycle;

import channels.PermissionResultListener;

public interface ActivityPluginBinding {
    void addRequestPermissionsResultListener(PermissionResultListener listener);
}
