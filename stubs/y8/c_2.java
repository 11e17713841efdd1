// Stand-in for ML Kit's RemoteModelFileManager: moves a finished download into the model directory, after the validator accepts it.
package y8;

import java.io.File;

import app.bridge.FixResponseHandler;
import x8.g_2;
import z8.b_2;

public class c_2 {
    /** Shared lock for file moves. */
    public static final Object e_2 = new Object();

    public final g_2 appConfig;
    public final b_2 model;
    public final y8.b_2 store;
    public final FixResponseHandler validator;

    public c_2(g_2 appConfig, b_2 model, y8.b_2 store, FixResponseHandler validator) {
        this.appConfig = appConfig;
        this.model = model;
        this.store = store;
        this.validator = validator;
    }

    /** Moves the downloaded file into dir under the model's name; null if the validator rejects it or the move fails. */
    public File moveToModelDir(File downloaded, File dir) {
        synchronized (e_2) {
            if (!validator.accepts(downloaded)) {
                downloaded.delete();
                return null;
            }
            File target = new File(dir, model.a());
            dir.mkdirs();
            return downloaded.renameTo(target) ? target : null;
        }
    }
}
