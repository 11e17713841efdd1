// Stand-in for the Play services TaskCompletionSource: completes its task with a result.
package app.tasks;

public class TaskCompleter {
    public final WorkResult task = new WorkResult();

    public void setResult(Object result) {
        task.complete(result, null);
    }
}
