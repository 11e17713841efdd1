// Stand-in for Play services' TaskCompletionSource: b sets the task's result, a its exception; a task completes once.
package z6;

public class i_2 {
    public boolean complete;
    public Object result;
    public Exception exception;

    public void b(Object value) {
        checkNotComplete();
        result = value;
    }

    public void a(Exception error) {
        checkNotComplete();
        exception = error;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
