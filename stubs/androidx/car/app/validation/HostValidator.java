// Stand-in for the Car App Library's HostValidator: decides which host packages may bind, from a map
// of package name to allowed signing-certificate digests (SHA-256, lowercase hex), or allows every host.
package androidx.car.app.validation;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HostValidator {
    /** Accepts every host. */
    public static final HostValidator ALLOW_ALL_HOSTS_VALIDATOR = new HostValidator(null, Collections.emptyMap(), true);

    public final PackageManager packageManager;
    public final Map<String, List<String>> allowedHosts;
    public final boolean allowAllHosts;

    public HostValidator(PackageManager packageManager, Map<String, List<String>> allowedHosts, boolean allowAllHosts) {
        this.packageManager = packageManager;
        this.allowedHosts = allowedHosts;
        this.allowAllHosts = allowAllHosts;
    }

    /** True when every host is allowed, or one of the host package's signing certificates hashes to a listed digest. */
    @SuppressWarnings("deprecation")
    public boolean isValidHost(String packageName) {
        if (allowAllHosts) {
            return true;
        }
        List<String> digests = allowedHosts.get(packageName);
        if (digests == null) {
            return false;
        }
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures == null ? new Signature[0] : info.signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                if (digests.contains(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception unknownPackage) {
            return false;
        }
        return false;
    }
}
