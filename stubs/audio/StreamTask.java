// Stand-in for CameraX AudioStream's tasks; kind 3 releases the stream's AudioRecord.
package audio;

public final class StreamTask implements Runnable {
    public final AudioStream stream;
    public final int kind;

    public StreamTask(AudioStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && stream.record != null) {
            stream.record.release();
        }
    }
}
