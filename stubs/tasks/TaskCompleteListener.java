// Stand-in for the Play services OnCompleteListener: told when a task has completed.
package tasks;

public interface TaskCompleteListener {
    void handleMessage(TaskResult task);
}
