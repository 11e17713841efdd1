// Stand-in for Play services GoogleApi: execute runs a call's handler and returns its task.
package api;

import calls.CallBuilder;
import tasks.CompletableTask;

public class ApiClient {
    public CompletableTask execute(int method, CallBuilder.Call call) {
        CompletableTask task = new CompletableTask();
        try {
            task.finish(((java.util.concurrent.Callable<?>) call.handler).call(), null);
        } catch (Exception e) {
            task.finish(null, e);
        }
        return task;
    }
}
