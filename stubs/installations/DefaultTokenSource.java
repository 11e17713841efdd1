// Stand-in for Firebase's FirebaseInstallations: getId returns a task with the installation id; getToken asks the
// backend for an auth token.
package installations;

import java.util.UUID;

import tasks.CompletableTask;

public class DefaultTokenSource implements TokenSource {
    private String id;

    public synchronized CompletableTask getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        CompletableTask task = new CompletableTask();
        task.finish(id, null);
        return task;
    }

    /** The auth-token requests made (getToken): each task completes when the installations backend answers. */
    public final java.util.List<CompletableTask> tokenRequests = new java.util.ArrayList<>();

    public synchronized CompletableTask getToken() {
        CompletableTask task = new CompletableTask();
        tokenRequests.add(task);
        return task;
    }
}
