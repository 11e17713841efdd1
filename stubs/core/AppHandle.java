// Stand-in for Firebase's FirebaseApp: holds the app's options; ensureActive fails once the app is deleted.
package core;

public class AppHandle {
    public final AppOptions options;
    /** The application context (getApplicationContext). */
    public final android.content.Context context;
    private volatile boolean deleted;

    public AppHandle(AppOptions options) {
        this(null, options);
    }

    public AppHandle(android.content.Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    public void delete() {
        deleted = true;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
