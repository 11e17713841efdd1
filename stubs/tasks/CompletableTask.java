// Stand-in for the Play services Task as returned by calls and continuations (see TaskResult).
package tasks;

public class CompletableTask extends PendingTask {
}
