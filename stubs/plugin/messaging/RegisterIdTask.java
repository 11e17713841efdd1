// Stand-in for ML Kit's register-installation task: registers installationId through client.
package plugin.messaging;

import java.util.concurrent.Callable;

public final class RegisterIdTask implements Callable<Boolean> {
    public TokenFetcher client;
    public InstallationId installationId;
    public EventStats tracker;

    @Override
    public Boolean call() {
        return client.register(installationId);
    }
}
