// Stand-in for ML Kit's installation-token client: token is the current token; there is no server here,
// so registration and refresh do not succeed.
package plugin.messaging;

public class TokenFetcher {
    public final Settings settings;
    public final Object tracer;
    public InstallationToken token;

    public TokenFetcher(Settings settings, Object tracer) {
        this.settings = settings;
        this.tracer = tracer;
    }

    /** Refreshes token from the server: none is reachable. */
    public boolean refresh() {
        return false;
    }

    /** Registers the id with the server: none is reachable. */
    public boolean register(InstallationId installationId) {
        return false;
    }
}
