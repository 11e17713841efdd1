/*
 * Fans capture events out to ListenerEntry objects held in a copy-on-write list. b, c and e each
 * end every entry with code 3. l records a starting sequence for each entry. o and w pass full and
 * partial results to notifyCaptureResult. For each pending entry it checks the timeout, then the
 * frame limit, then the predicate. It completes the entry with code 2, 1 or 0, then removes it.
 */
package app.capture2;

import android.hardware.camera2.CaptureResult;

import b0.RequestListener;
import b0.j1;
import b0.k0_2;
import b0.k1_2;
import b0.m1_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CaptureListenerGroup implements RequestListener, Result3AStateListener {
    /**
     * Iterators of a CopyOnWriteArrayList walk a snapshot, so the remove call inside
     * notifyCaptureResult does not disturb the loop in progress.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    /**
     * b, c and e each call ListenerEntry.e on every entry, completing it with code 3, but leave
     * the entries in the list.
     */
    @Override
    public final void b() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).e();
        }
    }

    @Override
    public final void c() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).e();
        }
    }

    @Override
    public final void e() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).e();
        }
    }

    /* Completes and removes every listener whose timeout, frame limit or predicate is reached. */
    public final void notifyCaptureResult(long sequence, c0.q_2 captureResult) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            // Entries that are already done or cancelled skip all checks and go straight to
            // removal at the end of the loop body.
            if (!listenerEntry.completer.P() && !listenerEntry.completer.isCancelled()) {
                synchronized (listenerEntry) {
                    k1_2 lastState = listenerEntry.lastState;
                    // An entry takes part only after l has given it a starting sequence, and only
                    // for sequences at or after it. Otherwise it stays in the list untouched.
                    if (lastState == null || sequence < lastState.a) {
                        continue;
                    }
                }
                CaptureResult.Key<Long> key = CaptureResult.SENSOR_TIMESTAMP;
                Long l = captureResult.m.get(key);
                long frameNumber = captureResult.m.getFrameNumber();
                // The first sensor timestamp seen becomes the start of the timeout window.
                if (l != null && listenerEntry.startTimestamp == null) {
                    listenerEntry.startTimestamp = l;
                }
                Long l2 = listenerEntry.startTimestamp;
                // With startTimestamp 1000 and timeoutNs 500, a result stamped 1600 gives 600 >
                // 500 and completes with code 2. A result with no timestamp is never timed out.
                if (listenerEntry.timeoutNs != null && l2 != null && l != null && l.longValue() - l2.longValue() > listenerEntry.timeoutNs.longValue()) {
                    listenerEntry.completer.R(new m1_2(2, captureResult));
                } else {
                    // The first frame number that reaches this point becomes the base for the
                    // frame limit.
                    if (listenerEntry.frameState == null) {
                        listenerEntry.frameState = new k0_2(frameNumber);
                    }
                    k0_2 frameState = listenerEntry.frameState;
                    Integer num;
                    // With base frame 10 and maxFrames 3, frame 14 gives 4 > 3 and completes with
                    // code 1, while frame 13 goes on to the predicate.
                    if (frameState != null && (num = listenerEntry.maxFrames) != null && frameNumber - frameState.a > num.intValue()) {
                        listenerEntry.completer.R(new m1_2(1, captureResult));
                    } else {
                        // A false predicate keeps the entry pending for later results.
                        if (!((Boolean) listenerEntry.predicate.invoke(captureResult)).booleanValue()) {
                            continue;
                        }
                        listenerEntry.completer.R(new m1_2(0, captureResult));
                    }
                }
            }
            listeners.remove(listenerEntry);
        }
    }

    @Override
    public final void l(j1 response) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            // Only the first call for an entry sets lastState. Later responses keep the original
            // sequence.
            long sequence = response.s();
            synchronized (listenerEntry) {
                if (listenerEntry.lastState == null) {
                    listenerEntry.lastState = new k1_2(sequence);
                }
            }
        }
    }

    @Override
    public final void o(j1 response, long frame, c0.q_2 captureResult) {
        // Full and partial results both go through the same matching, keyed by the response's
        // sequence.
        notifyCaptureResult(response.s(), captureResult);
    }

    @Override
    public final void w(j1 response, long frame, c0.p_2 partialResult) {
        notifyCaptureResult(response.s(), partialResult.n);
    }
}
