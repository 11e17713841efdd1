// Stand-in for AndroidX DataStoreImpl (obfuscated z2.x_2): on first use it loads the stored pairs (a corrupt
// file is replaced by what the corruption handler gives) and runs the init tasks on them; update applies a
// transform to a copy and stores the result.
package z2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class x_2 {
    public final b0_2 storage;
    public final List initTasks;
    public final a3.a corruptionHandler;
    public final Object scope;
    private d3.b_2 data;

    public x_2(b0_2 storage, List initTasks, a3.a corruptionHandler, Object scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    public synchronized d3.b_2 read() {
        if (data == null) {
            d3.b_2 loaded;
            try {
                loaded = new d3.b_2();
                for (Map.Entry<String, Object> entry : storage.read().entrySet()) {
                    loaded.values.put(new d3.d_2(entry.getKey()), entry.getValue());
                }
            } catch (IOException e) {
                loaded = corruptionHandler.handleCorruption(e);
            }
            for (Object task : initTasks) {
                ((Function2) task).invoke(loaded, null);
            }
            store(loaded);
            data = loaded;
        }
        return data;
    }

    public synchronized d3.b_2 update(Function1 transform) {
        d3.b_2 updated = read().copy();
        transform.invoke(updated);
        store(updated);
        data = updated;
        return updated;
    }

    private void store(d3.b_2 preferences) {
        Map<String, Object> pairs = new HashMap<>();
        for (Map.Entry<d3.d_2, Object> entry : preferences.values.entrySet()) {
            pairs.put(entry.getKey().a, entry.getValue());
        }
        try {
            storage.write(pairs);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
