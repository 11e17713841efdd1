// Stand-in for ML Kit's translate model manager: settings, model files, loader, and the rapid-response file names.
package translate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TranslateModelManager {
    public final TranslateSettings settings;
    public final ModelFiles files;
    public final ModelLoader modelLoader;

    public TranslateModelManager(TranslateSettings settings, ModelFiles files, ModelLoader modelLoader) {
        this.settings = settings;
        this.files = files;
        this.modelLoader = modelLoader;
    }

    public static String languagePairKey(String source, String target) {
        return source + "_" + target;
    }

    public static String nmtFileName(String source, String target) {
        return "nmt_rapid_response_" + languagePairKey(source, target) + ".pb.bin";
    }

    public static String pbmtFileName(String source, String target) {
        return "pbmt_rapid_response_" + languagePairKey(source, target) + ".pb.bin";
    }

    public static String sttFileName(String source, String target) {
        return "stt_rapid_response_" + languagePairKey(source, target) + ".pb.bin";
    }

    /** Writes value as the file's content; a null value writes nothing. */
    public static void writeFile(File directory, String name, String value) throws IOException {
        if (value == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(directory, name))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
