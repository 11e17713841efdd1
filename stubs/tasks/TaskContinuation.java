// Stand-in for the Play services Continuation: maps a completed task to the next result. Its one method is
// named then or removeKeyAndReturn by different callers; an implementer overrides one, the other forwards to it.
package tasks;

public interface TaskContinuation {

    default Object then(PendingTask task) throws Exception {
        return removeKeyAndReturn(task);
    }

    default Object removeKeyAndReturn(TaskResult task) throws Exception {
        return then((PendingTask) task);
    }
}
