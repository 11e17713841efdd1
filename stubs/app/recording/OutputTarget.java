// Stand-in for the CameraX recording output: holds its file output options.
package app.recording;

import java.io.File;

public class OutputTarget {
    public final Options options;

    public OutputTarget(Options options) {
        this.options = options;
    }

    public static final class Options {
        public final File file;

        public Options(File file) {
            this.file = file;
        }
    }
}
