// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection: work run under the store's lock.
package sync;

public interface GuardedWork {
    Object runDatabaseTask();
}
