// Stand-in for CameraX AudioSource: its state (as an ordinal), callback, buffers, stream and amplitude.
package audio;

import java.util.concurrent.atomic.AtomicBoolean;

import encoder.AudioCallback;

/**
 * Only holds fields; setters just store values, and stopPolling only clears the flag.
 */
public class AudioSource {
    public int state;
    public AudioCallback callback;
    public final Buffers buffers = new Buffers();
    public final AudioStream stream;
    public boolean polling;
    public double amplitude;

    public AudioSource(AudioStream stream) {
        this.stream = stream;
    }

    public void setCallback(AudioCallback callback) {
        this.callback = callback;
    }

    public void stopPolling() {
        polling = false;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static final class Buffers {
        public final AtomicBoolean closed = new AtomicBoolean();
    }
}
