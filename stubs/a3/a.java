// Stand-in for AndroidX DataStore's merged classes (obfuscated a3.a): kind 0 is ReplaceFileCorruptionHandler
// (its lambda gives the preferences that replace a corrupt file), kind 14 is the preferences DataStore that
// reads and updates through the store it wraps.
package a3;

import kotlin.jvm.functions.Function1;

public final class a {
    public final int kind;
    public final Object delegate;

    public a(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public d3.b_2 handleCorruption(Exception cause) {
        if (kind != 0) {
            throw new IllegalStateException("Not a corruption handler: kind " + kind);
        }
        return (d3.b_2) ((app.camera.DataStoreSetupLambda) delegate).f(cause);
    }

    public d3.b_2 read() {
        if (kind != 14) {
            throw new IllegalStateException("Not a data store: kind " + kind);
        }
        return delegate instanceof a ? ((a) delegate).read() : ((z2.x_2) delegate).read();
    }

    public d3.b_2 update(Function1 transform) {
        if (kind != 14) {
            throw new IllegalStateException("Not a data store: kind " + kind);
        }
        return delegate instanceof a ? ((a) delegate).update(transform) : ((z2.x_2) delegate).update(transform);
    }
}
