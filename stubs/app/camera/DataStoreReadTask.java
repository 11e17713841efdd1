// Stand-in for firebase JavaDataStorage's getSync block (app.camera.DataStoreReadTask), run as Function2: the
// value stored under key, or the default when there is none.
package app.camera;

import kotlin.jvm.functions.Function2;

public final class DataStoreReadTask implements Function2<Object, Object, Object> {
    public final CameraDataStore owner;
    public final d3.d_2 key;
    public final Object defaultValue;
    public final Object continuation;
    public final int kind;

    public DataStoreReadTask(CameraDataStore owner, d3.d_2 key, Object defaultValue, Object continuation, int kind) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        Object value = owner.store.read().a().get(key);
        return value != null ? value : defaultValue;
    }
}
