/*
 * Wraps a DownloadTask as a Runnable so it can be posted; both kind values make the same c() call,
 * so kind does not change behavior.
 */
package app.bridge;

public final class TaskRunner implements Runnable {

      public final DownloadTask target;

      public final int kind;

      public TaskRunner(DownloadTask target, int kind) {

            this.kind = kind;
            this.target = target;
      }

      @Override
      public final void run() {

            switch (kind) {

                  case 0:
                        target.c();
                        return;
                  default:
                        target.c();
                        return;
            }
      }
}
