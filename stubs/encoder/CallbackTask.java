// Stand-in for CameraX EncoderImpl's callback runnables; kind 0 reports the encode start.
package encoder;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final EncoderCallback callback;

    public CallbackTask(int kind, EncoderCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onEncodeStart();
        }
    }
}
