// Stand-in for the Play services Tasks statics: await blocks for a task's result, failed makes a failed task.
package plugin.messaging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import tasks.CompletableTask;
import tasks.TaskResult;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object await(TaskResult task) throws ExecutionException, InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.onDone(done::countDown);
        done.await();
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static CompletableTask failed(Exception e) {
        CompletableTask task = new CompletableTask();
        task.finish(null, e);
        return task;
    }
}
