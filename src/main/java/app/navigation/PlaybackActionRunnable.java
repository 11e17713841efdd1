/*
 * Runs one of three NavigationVoice actions chosen by type: a speech timeout that stops playback,
 * teardown of the neural clip track, or resetting pending neural texts when preloading is off.
 */
package app.navigation;

import android.media.AudioTrack;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

public final class PlaybackActionRunnable implements Runnable {

    public final NavigationVoice owner;

    public final int type;

    public PlaybackActionRunnable(NavigationVoice navigationVoice, int type) {
        this.type = type;
        this.owner = navigationVoice;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NavigationVoice owner = this.owner;
                // Records the stop as a timeout before stopping playback.
                owner.lastFailureReason = "speech_timeout";
                owner.stopPlayback();
                return;
            case 1:
                NavigationVoice owner_2 = this.owner;
                // Cancels the overall stop timeout first, since the clip is being torn down here.
                owner_2.mainHandler.removeCallbacks(owner_2.stopTimeout);
                AudioTrack audioTrack = owner_2.clipTrack;
                if (audioTrack != null) {
                    try {
                        // A failing stop is ignored, so release, the clearing of speaking and
                        // focus abandonment still happen.
                        audioTrack.stop();
                    } catch (Exception ignored) {
                    }
                    audioTrack.release();
                }
                owner_2.clipTrack = null;
                owner_2.speaking = false;
                owner_2.abandonFocus();
                return;
            default:
                NavigationVoice owner_3 = this.owner;
                // Without preloading, pending texts are reset to EMPTY and the engine is notified
                // on its own executor. lastConfig gets the same EMPTY.
                if (!owner_3.preloadNeural) {
                    NeuralVoiceEngine engine = owner_3.neuralController;
                    AtomicReference pending = engine.pendingTexts;
                    List empty = CollectionsKt.emptyList();
                    pending.set(empty);
                    engine.executor.execute(new androidx.lifecycle.e0_2(24, engine));
                    owner_3.lastConfig = empty;
                }
        }
    }
}
