/*
 * Runnable that opens the voice's audio file once and prepares a MediaPlayer for each clip range.
 * Each player reads its own byte range from the same file descriptor. The result is then passed to
 * a ClipPlaybackStarter on the voice's handler.
 */
package app.navigation;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Prepares one {@link MediaPlayer} per clip range of the voice file, then posts
 * the prepared players (or null if none could be prepared) to the voice's handler.
 */
public final class PrepareAudioTask implements Runnable {

    public final ClipBinding binding;

    public final List<NavigationClipRange> ranges;

    public final NavigationVoice voice;

    public final long generation;

    public final long gapMs;

    public final Function0 onReady;

    public PrepareAudioTask(ClipBinding clipBinding, List<NavigationClipRange> list, NavigationVoice navigationVoice, long generation, long gapMs, Function0 callback) {
        this.binding = clipBinding;
        this.ranges = list;
        this.voice = navigationVoice;
        this.generation = generation;
        this.gapMs = gapMs;
        this.onReady = callback;
    }

    @Override
    public final void run() {
        ClipBinding clipBinding = this.binding;
        List<NavigationClipRange> list = this.ranges;
        NavigationVoice navigationVoice = this.voice;
        AudioAttributes audioAttributesBuild = navigationVoice.audioAttributes;
        // Each player is collected as soon as it is created, so a failure can release every player
        // made so far.
        ArrayList<MediaPlayer> arrayList = new ArrayList<>();
        // Stays null unless the file was read without error and at least one player was prepared.
        ArrayList<MediaPlayer> arrayList2 = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(clipBinding.config.audio);
            try {
                for (NavigationClipRange navigationClipRange : list) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    // Added before configuration, so a failing setDataSource or prepare still
                    // leaves this player to be released.
                    arrayList.add(mediaPlayer);
                    mediaPlayer.setAudioAttributes(audioAttributesBuild);
                    mediaPlayer.setDataSource(fileInputStream.getFD(), navigationClipRange.offset, navigationClipRange.length);
                    mediaPlayer.prepare();
                }
            } catch (Throwable th) {
                // Closes the stream while keeping the original exception, then rethrows it to the
                // outer handler.
                CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            // An empty range list yields null rather than an empty list.
            if (!arrayList.isEmpty()) {
                arrayList2 = arrayList;
            }
        } catch (Exception unused) {
            for (MediaPlayer mediaPlayer : arrayList) {
                try {
                    mediaPlayer.release();
                } catch (Exception unused2) {
                }
            }
        }
        // Posted on success and on failure alike, carrying the generation and gap given at
        // construction.
        navigationVoice.mainHandler.post(new ClipPlaybackStarter(navigationVoice, this.generation, arrayList2, this.gapMs, this.onReady));
    }
}
