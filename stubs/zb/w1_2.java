// Stand-in for kotlinx.coroutines TimeoutCancellationException (obfuscated zb.w1_2): m is the coroutine that timed out.
package zb;

import java.util.concurrent.CancellationException;

public class w1_2 extends CancellationException {
    public final Object m;

    public w1_2(String message, Object coroutine) {
        super(message);
        this.m = coroutine;
    }
}
