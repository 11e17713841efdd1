// Stand-in for kotlinx.coroutines CoroutineScope: holds the job of its context (null when it has none).
package jobs;

public class Scope {
    public final JobBase job;

    public Scope(JobBase job) {
        this.job = job;
    }
}
