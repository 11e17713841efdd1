/*
 * On a MediaPlayer error, posts a TaskRunner carrying the owner and its player list to the main
 * handler. Returning true marks the error as handled, so MediaPlayer does not also call its
 * completion listener.
 */
package app.navigation;

import android.media.MediaPlayer;

import app.async.TaskRunner;

import java.util.List;

public final class PlaybackErrorListener implements android.media.MediaPlayer.OnErrorListener {

    public final NavigationVoice owner;

    public final List players;

    public PlaybackErrorListener(NavigationVoice navigationVoice, List list) {
        this.owner = navigationVoice;
        this.players = list;
    }

    @Override
    public final boolean onError(android.media.MediaPlayer mediaPlayer, int what, int extra) {
        NavigationVoice navigationVoice = this.owner;
        android.os.Handler handler = navigationVoice.mainHandler;
        TaskRunner taskRunner = new TaskRunner(25, navigationVoice, this.players);
        handler.post(taskRunner);
        return true;
    }
}
