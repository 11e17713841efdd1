// Stand-in for the Play services Task as a continuation receives it (see TaskResult).
package tasks;

public class PendingTask extends TaskResult {
}
