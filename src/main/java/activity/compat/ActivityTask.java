package activity.compat;

/**
 * Runnable bound to an activity; {@code kind} selects the action it performs.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityTask(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 refreshes the options menu. Every other value is the Back fallback when no
        // callback takes Back.
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                return;
            default:
                ComponentActivity.onBackPressedFallback(this.activity);
                return;
        }
    }
}
