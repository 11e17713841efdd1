/*
 * When a MediaPlayer finishes, posts a type 0 ScheduledRunnable to the owner's main handler with
 * the player list, stored player and gap. If that list is still current, the next step runs after
 * gapMs, or playback stops if the stored player is null.
 */
package app.navigation;

import android.media.MediaPlayer;

import java.util.List;

public final class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    public final NavigationVoice owner;

    public final long gapMs;

    public final List players;

    public final android.media.MediaPlayer player;

    public PlaybackCompletionListener(NavigationVoice navigationVoice, List list, android.media.MediaPlayer mediaPlayer, long gapMs) {
        this.owner = navigationVoice;
        this.players = list;
        this.player = mediaPlayer;
        this.gapMs = gapMs;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mediaPlayer) {
        NavigationVoice navigationVoice = this.owner;
        navigationVoice.mainHandler.post(new ScheduledRunnable(navigationVoice, this.players, this.player, this.gapMs, 0));
    }
}
