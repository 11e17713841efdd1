// Stand-in for Firebase's FirebaseApp: holds the app's options; ensureActive fails once the app is deleted.
package core;

public class AppHandle {
    public final AppOptions options;
    private volatile boolean deleted;

    public AppHandle(AppOptions options) {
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
