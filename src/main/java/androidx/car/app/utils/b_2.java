package androidx.car.app.utils;

import android.media.MediaPlayer;

import app.navigation.NavigationVoice;

/**
 * Runnable whose action is selected by {@code kind}; first, second and third are its arguments.
 */
public final class b_2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public b_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                // The next clip of a voice's clip sequence, after the gap: it starts only while that
                // sequence (identity of the player list) is still the voice's current one.
                NavigationVoice voice = (NavigationVoice) first;
                if (voice.mediaPlayers == second) {
                    ((MediaPlayer) third).start();
                }
                return;
            }
            case 5:
                // Posted through an encoder's callback dispatcher (first): hands the task (third) on to
                // the encoder's own executor (second), the only thread that touches the encoder's state.
                ((java.util.concurrent.Executor) second).execute((Runnable) third);
                return;
            default:
                throw new IllegalStateException("b_2 kind " + kind);
        }
    }
}
