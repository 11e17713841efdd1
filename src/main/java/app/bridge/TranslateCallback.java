/*
 * Handles completion of a translation task. It measures elapsed time from startTime and records it
 * under "translate-inference". It then logs an event built from the outcome, the input and output
 * lengths, and codes taken from the failure cause. A compact telemetry record is sent only when
 * none is recorded yet or the last one is more than 30 minutes old.
 */
package app.bridge;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import plugin.messaging.ac_2;
import plugin.messaging.bc_2;
import plugin.messaging.c0_2;
import plugin.messaging.eg;
import plugin.messaging.pb_2;
import plugin.messaging.ug;

public final class TranslateCallback implements z6.c_2 {

    public final b_2 translator;

    public final String sourceText;

    public final boolean modelReady;

    /**
     * Must be read from SystemClock.elapsedRealtime(), because m subtracts it from that clock.
     */
    public final long startTime;

    public TranslateCallback(b_2 translator, String sourceText, boolean modelReady, long startTime) {

        this.translator = translator;
        this.sourceText = sourceText;
        this.modelReady = modelReady;
        this.startTime = startTime;
    }

    @Override
    public final void m(z6.h_2 task) {

        // Starting at 10_000 and finishing at 10_250 gives timeUsed 250 ms.
        long timeUsed = SystemClock.elapsedRealtime() - startTime;

        a7.a logger = translator.p;

        ug.g("translate-inference").a(timeUsed);

        ac_2 errorCode;

        // Only success or failure is told apart here, so every failure maps to UNKNOWN_ERROR.
        if (task.f()) {

            errorCode = ac_2.NO_ERROR;

        } else {

            errorCode = ac_2.UNKNOWN_ERROR;
        }

        c0_2 details = new c0_2();
    
        // Masking clears the sign bit, so the stored value is never negative; non-negative
        // durations pass through unchanged.
        details.m = timeUsed & Long.MAX_VALUE;
        details.o = modelReady;
        details.n = errorCode;

        bc_2 eventName;

        pb_2 stats = new pb_2(details);

        ba.d_2 event;

        event = new ba.d_2(10);

        event.o = (eg) logger.p;
        event.n = stats;
        event.p = sourceText.length();
        // Output length is recorded only on success, with -1 standing for no output; the result is
        // cast to String.
        event.q = task.f() ? ((String) task.d()).length() : -1;

        Throwable exception;
        
        if ((exception = task.c()) != null) {

           Throwable cause;

           // Only the exception's direct cause is checked: t_2 fills r, u_2 fills s, and any other
           // cause leaves both unset.
           if ((cause = exception.getCause()) instanceof t_2) {

                      event.r = ((t_2) cause).m;

           } else if (cause instanceof u_2) {
           
                      event.s = ((u_2) cause).m;
           }
        }

        eventName = bc_2.ON_DEVICE_TRANSLATOR_TRANSLATE;

        logger.L(event, eventName);

        n0.r telemetry = (n0.r) logger.o;

        long currentTimeMillis = System.currentTimeMillis();

        int statusCode = errorCode.m;

        // Wall-clock start is derived from the duration: with now at 1_000_000 and timeUsed 250,
        // it is 999_750.
        long startTimeMillis = currentTimeMillis - timeUsed;

        // Locking on telemetry keeps the check and the send as one step for callbacks that share
        // this object.
        synchronized (telemetry) {

               AtomicLong lastLogTime = (AtomicLong) telemetry.o;

               long elapsedRealtime = SystemClock.elapsedRealtime();

               // Report only if no time is recorded yet or the recorded one is over 30 minutes old.
               if (lastLogTime.get() == -1L || elapsedRealtime - ((AtomicLong) telemetry.o).get() > 1_800_000L) {

                      // Sends a single-element list holding the status code and the start and end
                      // times in wall-clock milliseconds.
                      z6.p_2 logTask = ((e6.e) telemetry.n)
                              .d(new c6.q_2(Arrays.asList(new c6.m_2[]{new c6.m_2(24_605, statusCode, 0, startTimeMillis, currentTimeMillis, null,
                              null, 0, -1)}), 0));

                      pc.a logListener = new pc.a();

                      // lastLogTime is not updated in this method; the listener gets the telemetry
                      // object and this elapsedRealtime reading.
                      logListener.n = telemetry;
                      logListener.m = elapsedRealtime;

                      logTask.i(logListener);

                      return;
               }
        }
    }
}
