// Stand-in for the Car App Library's HostValidator: decides which host packages may bind, from a map
// of package name to allowed signature digests, or allows every host.
package validation;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HostChecker {
    /** ALLOW_ALL_HOSTS_VALIDATOR. */
    public static final HostChecker allowAll = new HostChecker(null, Collections.emptyMap(), true);

    public final PackageManager packageManager;
    public final Map<String, List<String>> allowedHosts;
    public final boolean allowAllHosts;

    public HostChecker(PackageManager packageManager, Map<String, List<String>> allowedHosts, boolean allowAllHosts) {
        this.packageManager = packageManager;
        this.allowedHosts = allowedHosts;
        this.allowAllHosts = allowAllHosts;
    }

    /** True when every host is allowed or the package is listed with the given signature digest. */
    public boolean isValidHost(String packageName, String digest) {
        if (allowAllHosts) {
            return true;
        }
        List<String> digests = allowedHosts.get(packageName);
        return digests != null && digest != null && digests.contains(digest.toLowerCase(java.util.Locale.US));
    }
}
