package androidx.lifecycle;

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
            case 18:
                // The sharing session has reached its expiry.
                ((LiveLocationService) target).stopSelf();
                return;
            case 24: {
                // On the neural voice thread: unload the sherpa-onnx model and its cached clips.
                app.navigation.NeuralVoiceEngine engine = (app.navigation.NeuralVoiceEngine) target;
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
                app.navigation2.CarMapController.runMapAction("direct",
                        new app.navigation2.MapAction((app.navigation2.CarMapController) target, 0));
                return;
            case 29:
                // The throttled redraw of the car map view.
                ((app.navigation2.MapDrawView) target).invalidate();
                return;
            default:
                throw new IllegalStateException("e0_2 kind " + kind);
        }
    }
}
