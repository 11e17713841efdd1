package app.navigation;

import app.navigation2.SessionStarter;

/**
 * Main-thread runnables. Kind 1 is the car status push queued by NavigationSession.refreshState.
 */
public final class MainThreadTask implements Runnable {

    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // Cleared first, so a state change during the sync can queue the next push.
                LanguageResolver.syncQueued = false;
                SessionStarter starter = LanguageResolver.starter;
                // The car session sets starter while it listens; it syncs its state from the session.
                if (starter != null) {
                    starter.invoke();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
