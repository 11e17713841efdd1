// Stand-in for a library completion action run when a future succeeds.
package app.runner;

public interface CompletionRunnable {
    void run();
}
