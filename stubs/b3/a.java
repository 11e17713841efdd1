// Stand-in for AndroidX DataStore's merged lambdas (obfuscated b3.a): kind 1 is the delegate's produceFile,
// the file "datastore/<name>.preferences_pb" in the app's files directory.
package b3;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class a implements Function0<Object> {
    public final int kind;
    public final Object context;
    public final Object delegate;

    public a(int kind, Object context, Object delegate) {
        this.kind = kind;
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new File(((Context) context).getFilesDir(), "datastore/" + ((c3.a) delegate).name + ".preferences_pb");
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
