package androidx.car.app.utils;

import app.async.TaskRunner;
import app.navigation.FloatSamples;
import app.navigation.NeuralPlaybackCallback;
import app.navigation.NeuralVoiceConfig;
import app.navigation.NeuralVoiceEngine;

/**
 * Runnable whose action is selected by {@code kind}; first to fourth are its arguments.
 */
public final class c_2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public c_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // On the neural voice thread: the samples for the text come from the clip cache or
                // are synthesized (null on failure), then the callback gets them on the main thread.
                NeuralVoiceEngine engine = (NeuralVoiceEngine) first;
                String text = (String) second;
                NeuralVoiceConfig config = (NeuralVoiceConfig) third;
                FloatSamples samples = engine.cache.get(config.voiceId + "\u0001" + text);
                if (samples == null) {
                    samples = engine.synthesize(text, config);
                }
                engine.handler.post(new TaskRunner(20, (NeuralPlaybackCallback) fourth, samples));
                return;
            }
            default:
                throw new IllegalStateException("c_2 kind " + kind);
        }
    }
}
