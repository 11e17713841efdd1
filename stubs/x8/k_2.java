// Stand-in for ML Kit's shared-prefs resource config: the directory downloaded models are kept in.
package x8;

import java.io.File;

public class k_2 {
    public final File modelDir;

    public k_2(File modelDir) {
        this.modelDir = modelDir;
    }
}
