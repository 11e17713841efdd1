// Stand-in for kotlinx.coroutines ChildJob: a job started as the child of another.
package jobs;

public class ChildJob extends JobBase {
    public final JobBase parent;

    public ChildJob() {
        this(null);
    }

    public ChildJob(JobBase parent) {
        this.parent = parent;
    }
}
