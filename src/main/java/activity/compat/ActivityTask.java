package activity.compat;

/**
 * Runnable bound to an activity; {@code kind} selects the action it performs.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActivityTask(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 refreshes the options menu. Every other value reports the activity as fully
        // drawn.
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                return;
            default:
                BaseActivity.reportFullyDrawnImpl(this.activity);
                return;
        }
    }
}
