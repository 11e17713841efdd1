// Stand-in for AndroidX DataStore's merged suspend blocks (app.camera.DataStoreTask), run as Function2
// (receiver, continuation): kind 0 edits the owner's store with the block and returns the new preferences;
// kind 18 runs each migration in first on the preferences it is given.
package app.camera;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DataStoreTask implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object continuation;
    public final int kind;

    public DataStoreTask(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
        this.kind = kind;
    }

    public DataStoreTask(Object first, Object continuation, int kind) {
        this(first, null, continuation, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        switch (kind) {
            case 0:
                return ((CameraDataStore) first).store.update((Function1) second);
            case 18:
                for (Object migration : (List) first) {
                    ((Function1) migration).invoke(receiver);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
