// Stand-in for an androidx observer that tracks whether its owner is started.
package visibility;

public final class ForegroundTracker {
    public boolean started;
}
