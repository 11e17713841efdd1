// Stand-in for the Play services Continuation: maps a completed task to the next result.
package app.tasks;

public interface ResultContinuation {
    Object then(WorkResult task) throws Exception;
}
