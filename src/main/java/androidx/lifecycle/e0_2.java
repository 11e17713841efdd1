package androidx.lifecycle;

import activity.compat.NextDrawExecutor;

import app.navigation.NeuralVoiceEngine;
import app.navigation2.CarMapController;
import app.navigation2.MapAction;
import app.navigation2.MapDrawView;

import com.zalvaren.app.LiveLocationService;

/**
 * Runnable whose action is selected by {@code kind}.
 */
public final class e0_2 implements Runnable {

    public final int kind;
    public final Object target;

    public e0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // The draw executor was not attached yet: run its pending task on this frame.
                NextDrawExecutor executor = (NextDrawExecutor) target;
                Runnable pending = executor.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    executor.pendingRunnable = null;
                }
                return;
            }
            case 18:
                // The sharing session has reached its expiry.
                ((LiveLocationService) target).stopSelf();
                return;
            case 24: {
                // On the neural voice thread: unload the sherpa-onnx model and its cached clips.
                NeuralVoiceEngine engine = (NeuralVoiceEngine) target;
                if (engine.tts != null) {
                    engine.tts.release();
                }
                engine.tts = null;
                engine.currentConfig = null;
                engine.loadedConfig.set(null);
                engine.cache.clear();
                return;
            }
            case 28:
                // The throttled direct draw of the car map onto the surface.
                CarMapController.runMapAction("direct", new MapAction((CarMapController) target, 0));
                return;
            case 29:
                // The throttled redraw of the car map view.
                ((MapDrawView) target).invalidate();
                return;
        }
    }
}
