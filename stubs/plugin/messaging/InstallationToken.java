// Stand-in for ML Kit's installation token: the token value and when it expires (ms).
package plugin.messaging;

public final class InstallationToken {
    public final Object value;
    public final long expiresAt;

    public InstallationToken(Object value, long expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }
}
