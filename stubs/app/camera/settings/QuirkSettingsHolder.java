// Stand-in for CameraX QuirkSettingsHolder: the process-wide quirk settings, observed as a future.
package app.camera.settings;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class QuirkSettingsHolder {
    public static final QuirkSettingsHolder instance = new QuirkSettingsHolder();

    /** Holds the current settings; observe() returns them as a completed future. */
    public static final class StateObservable {
        public volatile QuirkSettings value = QuirkSettings.withDefaultBehavior();

        public Future observe() {
            return CompletableFuture.completedFuture(value);
        }
    }

    public final StateObservable stateObservable = new StateObservable();
}
