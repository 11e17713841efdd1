// Stand-in for kotlinx.coroutines Deferred: a job with a result, read once it has completed.
package jobs;

public interface Deferred {
    Object completedValue();
}
