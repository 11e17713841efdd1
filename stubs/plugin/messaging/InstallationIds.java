// Stand-in for ML Kit's installation-id generator: its random source.
package plugin.messaging;

import java.security.SecureRandom;

public final class InstallationIds {
    public static final SecureRandom random = new SecureRandom();

    private InstallationIds() {
    }
}
