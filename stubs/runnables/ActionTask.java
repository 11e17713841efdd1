// Stand-in for an obfuscated merged task: kind 11 refreshes the ML Kit installation token with its fetcher;
// kind 14 is the Ably codec's value writer.
package runnables;

import java.util.concurrent.Callable;

public final class ActionTask implements Callable<Boolean> {
    public final int kind;
    public final Object fetcher;
    public final Object tracker;
    public final boolean flag;

    public ActionTask(int kind) {
        this(null, null, kind, false);
    }

    public ActionTask(Object fetcher, Object tracker, int kind, boolean flag) {
        this.fetcher = fetcher;
        this.tracker = tracker;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Boolean call() {
        return kind == 11 && fetcher instanceof plugin.messaging.TokenFetcher
                && ((plugin.messaging.TokenFetcher) fetcher).refresh();
    }
}
