// Stand-in for kotlinx.coroutines CoroutineScopeKt: cancel(scope) cancels the scope's job.
package jobs;

public final class Scopes {
    private Scopes() {
    }

    /** CoroutineScope(context): a scope with the context's job, or a new job when it has none. */
    public static Scope scopeOf(combine.ContextChain context) {
        JobBase job = context.job();
        return new Scope(job != null ? job : new JobBase());
    }

    /** launch(scope, start, block, mask): the block's job, a child of the scope's job. */
    public static JobBase launch(Scope scope, Object start, Object block, int mask) {
        return new ChildJob(scope.job);
    }

    public static void cancel(Scope scope) {
        JobBase job = scope.job;
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancelJob(null);
    }
}
