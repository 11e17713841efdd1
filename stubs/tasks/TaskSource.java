// Stand-in for the Play services TaskCompletionSource: completes its task once with a result or an exception.
package tasks;

public class TaskSource {
    public final CompletableTask task = new CompletableTask();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
