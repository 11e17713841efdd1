// Stand-in for ML Kit's ModelValidator: accepts a downloaded model file when it is non-empty and the model type's check passes.
package app.bridge;

import java.io.File;
import java.util.function.Predicate;

import x8.g_2;

public class FixResponseHandler {
    /** Static state read first by the factory (the class's shared lock). */
    public static final Object c = new Object();

    public final g_2 appConfig;
    public final Object typeCheck;

    public FixResponseHandler(g_2 appConfig, Object typeCheck) {
        this.appConfig = appConfig;
        this.typeCheck = typeCheck;
    }

    @SuppressWarnings("unchecked")
    public boolean accepts(File file) {
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        return !(typeCheck instanceof Predicate) || ((Predicate<File>) typeCheck).test(file);
    }
}
