// Stand-in for ML Kit's model file manager: model directories under a root.
package translate;

import java.io.File;
import java.io.IOException;

import models.ModelType;

public class ModelFiles {
    public final File root;

    public ModelFiles(File root) {
        this.root = root;
    }

    public File getModelDirectory(Object model, ModelType type, boolean temporary) {
        return new File(root, (temporary ? "tmp/" : "") + type.name().toLowerCase() + "/" + model);
    }

    public static void prepareDirectory(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create model directory " + directory);
        }
    }
}
