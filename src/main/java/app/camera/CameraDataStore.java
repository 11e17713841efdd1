/*
 * Builds one data store for the given name when constructed and keeps it in store. Two
 * DataStoreSetupLambda instances are passed to the delegate, one as corruption data and one as
 * migrations. The delegate also gets a scope made from the IO dispatcher plus a fresh job.
 * runWithCallback and fetchValue each wrap their work in a task object and hand it to a0_2.v with
 * an empty coroutine context.
 */
package app.camera;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import androidx.lifecycle.q0_2;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.codec2.a1_2;

import z2.b0_2;
import z2.x_2;

import zb.a0_2;
import zb.j0_2;
import zb.u1_2;

public final class CameraDataStore {
    public static final kotlin.reflect.KProperty[] delegates;
    public final String dataStoreName;
    public final ThreadLocal threadLocalState;
    public final a3.a store;

    static {
        // Reflective reference to the dataStore getter, kept as delegates[0]. The constructor only
        // null-checks it.
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(kotlin.jvm.internal.CallableReference.NO_RECEIVER, CameraDataStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        Reflection.property1(dataStoreProperty);
        delegates = new kotlin.reflect.KProperty[]{dataStoreProperty};
    }

    public CameraDataStore(Context context, String name) {
        context.getClass();
        this.dataStoreName = name;
        this.threadLocalState = new ThreadLocal();
        DataStoreSetupLambda corruptionData = new DataStoreSetupLambda(this, 0);
        a3.a corruptionHandler = new a3.a(0, corruptionData);
        DataStoreSetupLambda migrations = new DataStoreSetupLambda(this, 1);
        gc.e defaultDispatcher = j0_2.a;
        gc.d_2 ioDispatcher = gc.d_2.o;
        u1_2 job = new u1_2(null);
        ioDispatcher.getClass();
        // The scope pairs the IO dispatcher with its own job, so all work launched by the store
        // shares that one job.
        ec.d_2 scope = a0_2.b(a1_2.c(ioDispatcher, job));
        c3.a storeDelegate = new c3.a(name, corruptionHandler, migrations, scope);
        delegates[0].getClass();

        // Create the data store once, guarded by the delegate's lock.
        a3.a store = storeDelegate.c;
        // Double-checked creation. The unlocked read skips the lock once c is set, and the recheck
        // inside the lock stops two threads from each building a store.
        if (store == null) {
            synchronized (storeDelegate.b) {
                if (storeDelegate.c == null) {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    // Migrations run against the application context, not the context passed in.
                    // The list they return becomes the first DataStoreTask's input.
                    List initTasks = (List) migrations.f(applicationContext);
                    b3.a delegate = new b3.a(1, applicationContext, storeDelegate);
                    b0_2 multiProcessCoordinator = new b0_2(new q0_2(3, delegate));
                    List list = CollectionsKt.listOf(new DataStoreTask(initTasks, null, 18));
                    x_2 storage = new x_2(multiProcessCoordinator, list, corruptionHandler, scope);
                    a3.a wrapped = new a3.a(14, storage);
                    // The storage is wrapped twice in a3.a kind 14 before it is published in c.
                    // Only this wrapped object is stored.
                    storeDelegate.c = new a3.a(14, wrapped);
                }
                store = storeDelegate.c;
                store.getClass();
            }
        }
        this.store = store;
    }

    public final void runWithCallback(Function1 block) {
        DataStoreTask task = new DataStoreTask(this, block, null, 0);
        a0_2.v(EmptyCoroutineContext.INSTANCE, task);
    }

    public final Object fetchValue(d3.d_2 key, Long timeout) {
        key.getClass();
        // The key must be non-null. The timeout is passed on unchanged, and may be null.
        DataStoreReadTask task = new DataStoreReadTask(this, key, timeout, null, 0);
        return a0_2.v(EmptyCoroutineContext.INSTANCE, task);
    }
}
