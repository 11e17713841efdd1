// Stand-in for CameraX's FutureChain: a future that takes its completer once.
package futures;

import completion.ResultCompleter;

public class FutureChain {
    public ResultCompleter completer;
}
