package app.navigation;

import java.util.concurrent.ThreadFactory;

import threads.PriorityRunnable;

/** Kind 0 creates the neural voice thread, any other kind the clip playback thread. */
public final class VoiceThreadFactory implements ThreadFactory {
    public final int kind;

    public VoiceThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                // Only the neural voice thread wraps its runnable in PriorityRunnable with
                // argument 1. Clip threads run the runnable unwrapped.
                return new Thread(new PriorityRunnable(1, runnable), "wedding-neural-voice");
            default:
                return new Thread(runnable, "wedding-clip-voice");
        }
    }
}
