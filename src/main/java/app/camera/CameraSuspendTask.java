/*
 * Packs fourteen camera coroutine bodies into one suspend lambda, picked by the variant fixed at
 * construction. create builds a fresh instance with the new continuation and copies the captured
 * first and second; variants 0, 6, 7 and 13 take first from the invocation argument instead.
 * invoke always calls create and then invokeSuspend with Unit. The bodies cover data-store
 * callbacks, quirk notifications, camera device setup with error reporting, key checks, queue
 * pruning, camera list refresh, frame-rate checks and 3A parameter submission.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import b0.q_2;
import b0.t_2;

import app.camera.quirk.f0_2;
import app.camera.quirk.j1;
import app.camera.quirk.l4_2;
import app.camera.quirk.p1_2;
import app.camera.quirk.q1_2;
import app.camera.quirk.w1_2;
import app.camera.quirk.w2_2;

import c3.j;

import f2.i_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import i0.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import o0.f2_2;
import o0.g2_2;
import o0.p0;
import o0.w0_2;
import o0.x0_2;

import kotlin.jvm.internal.Ref;

import app.codec2.t9_2;

import plugin.messaging.e2_2;
import kotlin.ResultKt;

import t.g0_2;

import y.k2_2;
import y.l2_2;
import y.m2;
import y.o1_2;
import y.v1_2;

import z2.q0_2;

import kotlin.Unit;

import zb.d0_2;
import zb.l1_2;
import zb.y_2;

public final class CameraSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invoke and invokeSuspend. Values 0 to 12 have their own cases;
     * any other value hits the default branch, which create rebuilds as 13.
     */
    public final int variant;
    /**
     * Not final, because create fills it after construction for the variants that bind the
     * invocation argument.
     */
    public Object first;
    public final Object second;

    /**
     * Used by variants 10 and 11, which list the continuation first.
     */
    public CameraSuspendTask(kotlin.coroutines.Continuation continuation, Object first, Object second, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null; create sets it right after construction for the variants that take their input
     * from the invocation argument.
     */
    public CameraSuspendTask(Object second, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.second = second;
    }

    public CameraSuspendTask(Object first, Object second, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CameraSuspendTask task;
        switch (this.variant) {
            case 0:
                task = new CameraSuspendTask((Function1) this.second, continuation, 0);
                task.first = value;
                return task;
            case 1:
                return new CameraSuspendTask((c0.f_2) this.first, (b0.c_2) this.second, continuation, 1);
            case 2:
                return new CameraSuspendTask((f0_2) this.first, (b0.c_2) this.second, continuation, 2);
            case 3:
                return new CameraSuspendTask((w2_2) this.first, (l4_2) this.second, continuation, 3);
            case 4:
                return new CameraSuspendTask((String) this.first, (j1) this.second, continuation, 4);
            case 5:
                return new CameraSuspendTask((q1_2) this.first, (String) this.second, continuation, 5);
            case 6:
                task = new CameraSuspendTask((Set) this.second, continuation, 6);
                task.first = value;
                return task;
            case 7:
                task = new CameraSuspendTask((n7.o_2) this.second, continuation, 7);
                task.first = value;
                return task;
            case 8:
                return new CameraSuspendTask((ba.e) this.first, (i_2) this.second, continuation, 8);
            case 9:
                return new CameraSuspendTask((o1_2) this.first, (List) this.second, continuation, 9);
            case 10:
                return new CameraSuspendTask(continuation, (Set) this.first, (v1_2) this.second, 10);
            case 11:
                return new CameraSuspendTask(continuation, (v1_2) this.first, (Ref.LongRef) this.second, 11);
            case 12:
                return new CameraSuspendTask((g0_2) this.first, (w0_2) this.second, continuation, 12);
            default:
                // The default branch always builds variant 13, whatever this.variant held.
                task = new CameraSuspendTask((q0_2) this.second, continuation, 13);
                task.first = value;
                return task;
        }
    }

    /**
     * Binds the receiver through create and runs the body with the unit value. The receiver is the
     * invocation argument that variants 0, 6, 7 and 13 store in first.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((CameraSuspendTask) create((d3.b_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 2:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 3:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 4:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 5:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 6:
                return ((CameraSuspendTask) create((d3.b_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 7:
                // Variant 7 takes its element without a cast, so any object can be queued.
                return ((CameraSuspendTask) create(receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 8:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 9:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 10:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 11:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            case 12:
                return ((CameraSuspendTask) create((y_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
            default:
                return ((CameraSuspendTask) create((q0_2) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(unit);
        }
    }

    /**
     * Every branch calls ResultKt.throwOnFailure on the resumed result before doing any work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                ((Function1) this.second).invoke((d3.b_2) this.first);
                return unit;
            // Forwards field a of the b0.c_2 value to the single c0.f_2 target.
            case 1:
                ResultKt.throwOnFailure(result);
                ((c0.f_2) this.first).D(((b0.c_2) this.second).a);
                return unit;
            case 2: {
                ResultKt.throwOnFailure(result);
                // Sends the same value a to every w1_2 in e_2, in iteration order.
                Iterator iterator = ((f0_2) this.first).e_2.iterator();
                while (iterator.hasNext()) {
                    ((w1_2) iterator.next()).D(((b0.c_2) this.second).a);
                }
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                // Either field may be null. Each is acted on only when present, so both, one or
                // neither step runs.
                w2_2 pending = (w2_2) this.first;
                if (pending != null) {
                    pending.o();
                }
                l4_2 job = (l4_2) this.second;
                if (job != null) {
                    job.a(null);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                String cameraId = (String) this.first;
                Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + q_2.b(cameraId));
                j1 camera = (j1) this.second;
                p1_2 errorReporter = camera.c;
                try {
                    // camera.l yields a factory with up to two sources. The primary is added
                    // whenever present. If the secondary throws UnsupportedOperationException,
                    // only that setup is skipped. The returned d1.a therefore wraps zero, one or
                    // two setups.
                    d1.e setupFactory = (d1.e) camera.l.getValue();
                    setupFactory.getClass();
                    ArrayList setups = new ArrayList();
                    d1.c_2 primary = setupFactory.a;
                    if (primary != null) {
                        setups.add(new d1.b_2(primary.a, cameraId));
                    }
                    d1.c_2 secondary = setupFactory.b;
                    if (secondary != null) {
                        try {
                            setups.add(new d1.b_2(secondary.a, cameraId));
                        } catch (UnsupportedOperationException ignored) {
                        }
                    }
                    return new d1.a(setups);
                } catch (Exception e) {
                    // Access errors map the platform reason to a report code: 1→3, 2→6, 3→0, 4→1,
                    // 5→2, anything else→11. For example, reason 4 reports code 1. These reports
                    // pass the flag true.
                    if (e instanceof CameraAccessException) {
                        Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e.getMessage());
                        int errorCode;
                        switch (((CameraAccessException) e).getReason()) {
                            case 1:
                                errorCode = 3;
                                break;
                            case 2:
                                errorCode = 6;
                                break;
                            case 3:
                                errorCode = 0;
                                break;
                            case 4:
                                errorCode = 1;
                                break;
                            case 5:
                                errorCode = 2;
                                break;
                            default:
                                Log.w("CXCP", "Unexpected CameraAccessException: " + ((CameraAccessException) e));
                                errorCode = 11;
                                break;
                        }
                        errorReporter.a(errorCode, cameraId, true);
                    } else if (e instanceof IllegalArgumentException ? true : e instanceof SecurityException ? true : e instanceof UnsupportedOperationException ? true : e instanceof NullPointerException) {
                        Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e.getMessage());
                        errorReporter.a(9, cameraId, false);
                    } else {
                        // IllegalStateException is only logged. Any other exception is rethrown.
                        // Every handled case returns null instead of a setup.
                        if (!(e instanceof IllegalStateException)) {
                            throw e;
                        }
                        Log.d("CXCP", "Failed to execute call: Camera may be closed");
                    }
                    return null;
                }
            }
            case 5:
                ResultKt.throwOnFailure(result);
                // Returns whatever q1_2.d yields for the id, unchanged.
                return ((q1_2) this.first).d((String) this.second);
            case 6: {
                ResultKt.throwOnFailure(result);
                Iterable keys = ((d3.b_2) this.first).a().keySet();
                ArrayList keyNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (d3.d_2 key : (Iterable<d3.d_2>) keys) {
                    // Collects the name in field a of each stored key, so the check below compares
                    // strings.
                    keyNames.add(key.a);
                }
                Set requested = (Set) this.second;
                // True for the match-all marker or when any requested key is missing.
                if (requested == j.a) {
                    return Boolean.TRUE;
                }
                // An empty requested set falls through to FALSE. Example: stored {a, b} and
                // requested {a, c} gives TRUE because c is missing, while requested {a} gives
                // FALSE.
                if (requested == null || !requested.isEmpty()) {
                    Iterator iterator = requested.iterator();
                    while (iterator.hasNext()) {
                        if (!keyNames.contains((String) iterator.next())) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                Object element = this.first;
                n7.o_2 queue = (n7.o_2) this.second;
                // The triggering element goes into the batch first, so the batch is that element
                // followed by whatever was already in the channel.
                kotlin.collections.ArrayDeque batch = (kotlin.collections.ArrayDeque) queue.o;
                batch.addLast(element);
                bc.i_2 channel = (bc.i_2) queue.s;
                // Drain every element already waiting in the channel.
                for (Object next = channel.C(); !(next instanceof bc.o_2); next = channel.C()) {
                    // The loop stops at the first bc.o_2 result from C, and that result is never
                    // added. Each earlier value goes through bc.p_2.a before it joins the batch.
                    bc.p_2.a(next);
                    batch.addLast(next);
                }
                // The whole batch goes to the callback in queue.n in one call, not one element at
                // a time.
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + batch);
                ((Function1) queue.n).invoke(batch);
                return unit;
            }
            case 8: {
                i_2 callback = (i_2) this.second;
                ba.e source = (ba.e) this.first;
                ResultKt.throwOnFailure(result);
                try {
                    // getCameraIdList can throw. The outer catch then clears the source with
                    // l(null, e) and reports the error through callback.c.
                    String[] cameraIdList = ((CameraManager) source.v).getCameraIdList();
                    cameraIdList.getClass();
                    ArrayList identifiers = new ArrayList();
                    int length = cameraIdList.length;
                    int index = 0;
                    while (index < length) {
                        String systemId = cameraIdList[index];
                        s_2 identifier = null;
                        // An id that t9_2.a rejects is logged and skipped, so one bad id doesn't
                        // fail the refresh. For example, ids "0" and "x" with "x" rejected give a
                        // one-element list.
                        try {
                            systemId.getClass();
                            identifier = t9_2.a(systemId, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + systemId, e);
                        }
                        if (identifier != null) {
                            identifiers.add(identifier);
                        }
                        index++;
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + identifiers);
                    // The source is updated before the callback, and both get the same list.
                    source.l(identifiers, null);
                    callback.a(identifiers);
                } catch (Exception e) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                    source.l(null, e);
                    callback.c(e);
                }
                return unit;
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                Iterable streams = (List) this.second;
                // Each stream's p widens the builder. After the last stream, an upper bound above
                // 30 returns true: an upper of 30 gives false, 60 gives true.
                f2_2 rangeBuilder = new f2_2();
                Iterator iterator = streams.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        if (((Number) rangeBuilder.b().g.a().getUpper()).intValue() > 30) {
                            return true;
                        }
                        return false;
                    }
                    rangeBuilder.a(((i0.f2_2) iterator.next()).p);
                }
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                // An empty id set does nothing and returns Unit.
                if (!((Set) this.first).isEmpty()) {
                    Set cameraIds = (Set) this.first;
                    g0_2 query = new g0_2(cameraIds, true);
                    // The mode stays 1 unless the builder reports c(), a config exists, its
                    // session type exists and that type's c is not -1. For example, c = 3 gives
                    // mode 3.
                    int mode = 1;
                    if (((f2_2) query.e.getValue()).c()) {
                        g2_2 config = (g2_2) query.f.getValue();
                        if (config != null) {
                            p0 sessionType = config.g;
                            if (sessionType != null && sessionType.c != -1) {
                                mode = sessionType.c;
                            }
                        }
                    }
                    v1_2 controller;
                    boolean changed = false;
                    // The compare-and-set runs under the controller lock d. f() runs outside the
                    // lock and only after a real change, so setting the same mode again triggers
                    // nothing.
                    synchronized (((v1_2) this.second).d) {
                        controller = (v1_2) this.second;
                        if (controller.i != mode) {
                            controller.i = mode;
                            changed = true;
                        }
                    }
                    if (changed) {
                        controller.f();
                    }
                }
                return unit;
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                v1_2 controller = (v1_2) this.first;
                long requestId = ((Ref.LongRef) this.second).element;
                Integer one = 1;
                m2 session = controller.e;
                // With no active session, the error goes to controller.c and nothing is submitted.
                if (session == null) {
                    controller.c(new i0.m_2("Camera is not active."));
                } else {
                    boolean isCurrent;
                    synchronized (controller.d) {
                        // Only a request whose id still equals g goes on. A stale id returns
                        // silently, so a newer request replaces older ones.
                        isCurrent = requestId == controller.g;
                    }
                    if (isCurrent) {
                        int flashMode;
                        int mode;
                        boolean torchOn;
                        Integer aeOverride;
                        Integer afOverride;
                        // All five fields are read under one lock so they come from the same
                        // update.
                        synchronized (controller.d) {
                            flashMode = controller.h;
                            mode = controller.i;
                            torchOn = controller.j;
                            aeOverride = controller.k;
                            afOverride = controller.l;
                        }
                        int aeMode = controller.d(flashMode, torchOn, aeOverride);
                        // An AF override wins. Otherwise mode 3 prefers 3 and any other mode
                        // prefers 4; for example, mode 1 with no override prefers 4.
                        int preferredAfMode = 3;
                        if (afOverride != null) {
                            preferredAfMode = afOverride;
                        } else if (mode == 1 || mode != 3) {
                            preferredAfMode = 4;
                        }
                        CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                        // e2_2.d receives the camera metadata and the AE mode built by
                        // controller.d, and its result is used as the AE value.
                        Integer supportedAeMode = e2_2.d(controller.a.b, aeMode);
                        kotlin.Pair aePair = new kotlin.Pair(aeKey, supportedAeMode);
                        CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                        t_2 metadata = controller.a.b;
                        metadata.getClass();
                        // Fall back from the preferred AF mode to 4, then 1, then 0.
                        int afMode = 4;
                        // Trace: preferred 3 unsupported but 4 supported gives 4; neither 3 nor 4
                        // but 1 supported gives 1; none of them gives 0.
                        if (e2_2.b(metadata).contains(preferredAfMode)) {
                            afMode = preferredAfMode;
                        } else if (!e2_2.b(metadata).contains(4)) {
                            afMode = e2_2.b(metadata).contains(one) ? 1 : 0;
                        }
                        kotlin.Pair afPair = new kotlin.Pair(afKey, afMode);
                        CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                        t_2 awbMetadata = controller.a.b;
                        awbMetadata.getClass();
                        // The AWB value is 1 when the metadata list contains 1, otherwise 0.
                        int awbMode = e2_2.c(awbMetadata).contains(one) || e2_2.c(awbMetadata).contains(one) ? 1 : 0;
                        kotlin.Pair[] pairs = new kotlin.Pair[3];
                        pairs[0] = aePair;
                        pairs[1] = afPair;
                        pairs[2] = new kotlin.Pair(awbKey, awbMode);
                        Map parameters = kotlin.collections.MapsKt.mapOf(pairs);
                        try {
                            // The three 3A entries are submitted together as one map. Any
                            // exception from the submission goes to controller.c.
                            d0_2 submission = session.f(parameters, l2_2.DEFAULT, k2_2.b);
                            List listeners;
                            synchronized (controller.d) {
                                // The listeners are copied under the lock, so later changes to f
                                // don't change who this completion notifies.
                                listeners = kotlin.collections.CollectionsKt.toList(controller.f);
                            }
                            ac.e completion = new ac.e(6, listeners, controller);
                            ((l1_2) submission).o(completion);
                        } catch (Exception e) {
                            controller.c(e);
                        }
                    }
                }
                return unit;
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                g0_2 query = (g0_2) this.first;
                x0_2 settings = ((w0_2) this.second).m;
                settings.getClass();
                // Passes the settings held in field m of the w0_2 value to query.a.
                query.a(settings);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                q0_2 state = (q0_2) this.first;
                // True only when the state is a z2.c_2 whose a is at most the other's a. For
                // example, 2 against 5 is true and 5 against 2 is false; any other state type is
                // false.
                return Boolean.valueOf(state instanceof z2.c_2 ? state.a <= ((q0_2) this.second).a : false);
            }
        }
    }
}
