// Stand-in for the ML Kit translate model-load step: the loader it drives and the shared debug logger.
package app.model;

import android.util.Log;

import app.errors.ModelException;

public final class ModelLoadStep {
    public static final DebugLog logger = new DebugLog();

    public final Loader loader;

    public ModelLoadStep(Loader loader) {
        this.loader = loader;
    }

    public interface Loader {
        /** Loads the newly downloaded model file; null when it could not be loaded. */
        Object loadModel() throws ModelException;

        /** Loads the model file already on the device; false when there is none. */
        boolean loadExisting() throws ModelException;
    }

    public static final class DebugLog {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
