package app.navigation;

import android.media.MediaPlayer;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Posted on the main thread by PrepareAudioTask with the prepared clip players (null when
 * preparation failed). A result for an older request is released; a failure goes to onFailure.
 * Otherwise the players play one after another, gapMs apart, under audio focus.
 */
public final class ClipPlaybackStarter implements Runnable {

    public final NavigationVoice voice;
    public final long generation;
    public final List players;
    public final long gapMs;
    public final Function0 onFailure;

    public ClipPlaybackStarter(NavigationVoice voice, long generation, List players, long gapMs, Function0 onFailure) {
        this.voice = voice;
        this.generation = generation;
        this.players = players;
        this.gapMs = gapMs;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        NavigationVoice voice = this.voice;
        List players = this.players;
        if (voice.generation != generation) {
            // stopPlayback or a newer request came in meanwhile.
            if (players != null) {
                for (Object player : players) {
                    try {
                        ((MediaPlayer) player).release();
                    } catch (Exception ignored) {
                    }
                }
            }
            return;
        }
        voice.pending = false;
        if (players != null && !voice.requestFocus()) {
            for (Object player : players) {
                try {
                    ((MediaPlayer) player).release();
                } catch (Exception ignored) {
                }
            }
            players = null;
        }
        if (players == null) {
            onFailure.invoke();
            return;
        }
        voice.mediaPlayers = players;
        long totalMs = 0L;
        int count = players.size();
        for (int index = 0; index < count; index++) {
            MediaPlayer player = (MediaPlayer) players.get(index);
            MediaPlayer next = index + 1 < count ? (MediaPlayer) players.get(index + 1) : null;
            player.setOnCompletionListener(new PlaybackCompletionListener(voice, players, next, gapMs));
            player.setOnErrorListener(new PlaybackErrorListener(voice, players));
            totalMs += Math.max(0, player.getDuration()) + gapMs;
        }
        voice.lastEngine = "clips";
        ((MediaPlayer) players.get(0)).start();
        // Like the neural track: stop at the latest 5 s after the expected end, and not before 30 s.
        voice.mainHandler.postDelayed(voice.stopTimeout, Math.max(30000L, totalMs + 5000L));
    }
}
