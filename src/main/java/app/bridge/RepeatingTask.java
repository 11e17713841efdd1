package app.bridge;

import app.navigation.NavigationSession;

/**
 * Self-reposting main-thread tick. Kind 5 is the tracking session's status poll: while the
 * session is active it sends the pending fix, or asks the engine for the status when no fix is
 * waiting, so the state keeps moving when GPS fixes stop arriving. NavigationLocationService
 * posts it once on start; NavigationSession.stop removes it.
 */
public final class RepeatingTask implements Runnable {

    /** Time between two status polls. */
    public static final long INTERVAL_MS = 5000L;

    public final int kind;

    public final Object target;

    public RepeatingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                NavigationSession session = (NavigationSession) target;
                if (!session.active) {
                    return;
                }
                session.sendTrackingUpdate();
                session.handler.postDelayed(this, INTERVAL_MS);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
