// Stand-in for an R8-merged Runnable (runnables.EncoderTask): kind 24 sets the callback the encoder reports to;
// kind 4 settles an audio encoding's completer once the encoder's encoding future is done.
package runnables;

import futures.RequestBody;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import media.AudioEncoder;

public final class EncoderTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final Object third;
    public final Object fourth;
    public final int kind;
    public final boolean flag;

    public EncoderTask(Object owner, Object value, int kind, boolean flag) {
        this(owner, value, null, null, kind, flag);
    }

    public EncoderTask(Object owner, Object value, Object third, Object fourth, int kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ((AudioEncoder) owner).callback = value;
                break;
            case 4: {
                // Listener on the encoder's encoding future (owner): the completer (value) gets its outcome.
                RequestBody completer = (RequestBody) value;
                try {
                    ((AudioEncoder) owner).encodeFuture.get();
                    completer.set(null);
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    completer.setException(e);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
