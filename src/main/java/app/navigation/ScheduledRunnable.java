/*
 * Packs several deferred jobs into one Runnable, whose type selects what run does and how target,
 * firstArg, secondArg and longArg are read. Type 0 continues a MediaPlayer sequence, type 1 is the
 * slow neural voice fallback, and type 2 completes engine loader initialization. Type 3 and any
 * other type deliver capture results and quirks to a CaptureSession. Each constructor stores its
 * arguments in the four fields, and run casts them back by type.
 */
package app.navigation;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.camera.CaptureCallback;
import app.camera.CaptureRequest;
import app.camera.CaptureResultCallback;
import app.camera.CaptureSession;
import app.camera.quirk.QuirkCallback;
import app.codec2.ContextHolder;
import app.engine.EngineHost;
import app.loader.EngineLoader;
import app.loader.LoaderTask;
import app.logging.Logger;
import app.startup.InitCallback;

import java.util.List;

// Shared runnable; the meaning of the fields depends on the type
public final class ScheduledRunnable implements Runnable {

    public final Object target;

    public final long longArg;

    public final Object firstArg;

    public final Object secondArg;

    public final int type;

    /**
     * Always builds a type 1 fallback, with longArg holding the generation it belongs to.
     */
    public ScheduledRunnable(NavigationVoice navigationVoice, long generation, String text, String language) {
        this.type = 1;
        this.target = navigationVoice;
        this.longArg = generation;
        this.firstArg = text;
        this.secondArg = language;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                NavigationVoice navigationVoice = (NavigationVoice) this.target;
                List list = (List) this.firstArg;
                android.media.MediaPlayer mediaPlayer = (android.media.MediaPlayer) this.secondArg;
                // Acts only if the owner still holds this same list; a different list makes this a
                // no-op.
                if (navigationVoice.mediaPlayers == list) {
                    // A null player ends the sequence through stopPlayers; otherwise the next step
                    // is posted after longArg milliseconds.
                    if (mediaPlayer == null) {
                        navigationVoice.stopPlayers();
                    } else {
                        navigationVoice.mainHandler.postDelayed(new androidx.car.app.utils.b_2(navigationVoice, list, mediaPlayer, 7), this.longArg);
                    }
                }
                return;
            case 1:
                NavigationVoice voice = (NavigationVoice) this.target;
                String text = (String) this.firstArg;
                String language = (String) this.secondArg;
                // Falls back only while the generation still matches, so a newer request leaves
                // this one silent.
                if (voice.generation == this.longArg) {
                    voice.fallbackTimeout = null;
                    voice.lastFailureReason = "neural_voice_slow";
                    voice.speakSystem(text, language);
                }
                return;
            case 2:
                EngineHost host = (EngineHost) this.target;
                EngineLoader holder = (EngineLoader) this.firstArg;
                android.os.Handler handler = (android.os.Handler) this.secondArg;
                host.getClass();
                // Attaches the context before the thread checks, so it happens even when those
                // checks fail.
                holder.attach(ContextHolder.context);
                Context ctx = ContextHolder.context;
                InitCallback listener = new InitCallback(host, holder, this.longArg, 0);
                // Completion is allowed only on the main thread and only after startResult is set;
                // either violation goes to Logger.stateFailure.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (holder.startResult != null) {
                        // An initialized loader gets the callback posted at once; otherwise
                        // LoaderTask runs on the loader's executor with the handler and callback.
                        if (holder.initialized) {
                            handler.post(listener);
                        } else {
                            holder.executor.execute(new LoaderTask(holder, ctx, handler, listener, 0));
                        }
                        return;
                    }
                    Logger.stateFailure("ensureInitializationComplete must be called after startInitialization");
                    return;
                }
                Logger.stateFailure("ensureInitializationComplete must be called on the main thread");
                return;
            case 3:
                ((CaptureSession) this.target).notifyResult((CaptureRequest) this.firstArg, this.longArg, (CaptureResultCallback) this.secondArg);
                return;
            default:
                ((CaptureSession) this.target).notifyQuirk((CaptureRequest) this.firstArg, this.longArg, (QuirkCallback) this.secondArg);
        }
    }

    public ScheduledRunnable(CaptureSession captureSession, CaptureRequest captureRequest, long value, CaptureCallback captureCallback, int type) {
        this.type = type;
        this.target = captureSession;
        this.firstArg = captureRequest;
        this.longArg = value;
        this.secondArg = captureCallback;
    }

    /**
     * Argument order differs from the fields: second goes to firstArg, third to secondArg and
     * value to longArg. For type 0, pass owner, player list, player and gap in ms.
     */
    public ScheduledRunnable(Object first, Object second, Object third, long value, int type) {
        this.type = type;
        this.target = first;
        this.firstArg = second;
        this.secondArg = third;
        this.longArg = value;
    }
}
