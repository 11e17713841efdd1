// Stand-in for ML Kit's installation id.
package plugin.messaging;

public final class InstallationId {
    public final String id;

    public InstallationId(String id) {
        this.id = id;
    }
}
