// Stand-in for CameraX video's audio encoder: the dispatcher its callbacks go through, its encoder thread, the future
// of its encoding, and the callback the encoder reports to.
package media;

import executors.CallbackDispatcher;
import listenable.ResultFuture;
import threads.EncoderExecutor;

public class AudioEncoder {
    public final CallbackDispatcher callbackDispatcher;
    public final EncoderExecutor encoderExecutor;
    public final ResultFuture encodeFuture;
    public volatile Object callback;

    public AudioEncoder(CallbackDispatcher callbackDispatcher, EncoderExecutor encoderExecutor, ResultFuture encodeFuture) {
        this.callbackDispatcher = callbackDispatcher;
        this.encoderExecutor = encoderExecutor;
        this.encodeFuture = encodeFuture;
    }
}
