/*
 * Runs one NeuralVoiceEngine step on the thread that executes it: either loading a voice or taking
 * the next pending text.
 */
package app.navigation;

/** Kind 0 loads the voice, any other kind continues the synthesis queue. */
public final class TtsTask implements Runnable {
    public final int kind;
    public final NeuralVoiceEngine engine;
    public final NeuralVoiceConfig config;

    public TtsTask(NeuralVoiceEngine engine, NeuralVoiceConfig config, int kind) {
        this.kind = kind;
        this.engine = engine;
        this.config = config;
    }

    @Override
    public final void run() {
        // Kind 1 and every other non-zero kind continue the queue; processQueue itself resubmits
        // kind 2 while texts remain.
        switch (kind) {
            case 0:
                {
                    // The Boolean is ignored, because success or failure is recorded in the
                    // engine's loaded and failed configs.
                    engine.ensureVoiceLoaded(config);
                    return;
                }
            case 1:
                engine.processQueue(config);
                return;
            default:
                engine.processQueue(config);
                return;
        }
    }
}
