// Stand-in for CameraX AudioStream: the AudioRecord it reads, released once on its executor.
package audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioStream {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final AudioRecord record;

    public AudioStream(Executor executor, AudioRecord record) {
        this.executor = executor;
        this.record = record;
    }
}
