// Stand-in for AndroidX DataStore's merged lambdas (obfuscated androidx.lifecycle.q0_2): kind 3 produces the
// preferences file from produceFile and requires its extension to be "preferences_pb".
package androidx.lifecycle;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class q0_2 implements Function0<Object> {
    public final int kind;
    public final Object captured;

    public q0_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3: {
                File file = (File) ((Function0) captured).invoke();
                if (!file.getName().endsWith(".preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
                }
                return file;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
