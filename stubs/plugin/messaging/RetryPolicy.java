// Stand-in for ML Kit's exponential-backoff retry: runs the task up to three times until it succeeds.
package plugin.messaging;

import java.util.concurrent.Callable;

public final class RetryPolicy {
    private RetryPolicy() {
    }

    public static boolean runWithRetry(Callable<Boolean> task) throws InterruptedException {
        long delay = 100;
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                if (Boolean.TRUE.equals(task.call())) {
                    return true;
                }
            } catch (InterruptedException e) {
                throw e;
            } catch (Exception ignored) {
                // A failed attempt is retried like an unsuccessful one.
            }
            if (attempt < 2) {
                Thread.sleep(delay);
                delay *= 2;
            }
        }
        return false;
    }
}
