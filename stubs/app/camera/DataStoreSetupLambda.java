// Stand-in for firebase JavaDataStorage's merged lambdas (app.camera.DataStoreSetupLambda): kind 0 gives the
// empty preferences that replace a corrupt file; kind 1 (f(context)) gives the migrations run before first use,
// one that copies the SharedPreferences of the store's name into keys the store does not have yet.
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DataStoreSetupLambda {
    public final CameraDataStore owner;
    public final int kind;

    public DataStoreSetupLambda(CameraDataStore owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Object f(Object arg) {
        switch (kind) {
            case 0:
                return new d3.b_2();
            case 1: {
                SharedPreferences shared = ((Context) arg).getSharedPreferences(owner.dataStoreName, Context.MODE_PRIVATE);
                Function1<Object, Object> migration = preferences -> {
                    for (Map.Entry<String, ?> entry : shared.getAll().entrySet()) {
                        ((d3.b_2) preferences).values.putIfAbsent(new d3.d_2(entry.getKey()), entry.getValue());
                    }
                    return Unit.INSTANCE;
                };
                return CollectionsKt.listOf(migration);
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
