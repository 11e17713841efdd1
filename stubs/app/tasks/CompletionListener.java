// Stand-in for the Play services OnCompleteListener: told when a task completes.
package app.tasks;

public interface CompletionListener {
    void onComplete(WorkResult task);
}
