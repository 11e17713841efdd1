// Stand-in for kotlinx.coroutines ChannelResult.Failed: the marker a channel returns when nothing was received or sent.
package bc;

public class o_2 {
    public final Throwable cause;

    public o_2(Throwable cause) {
        this.cause = cause;
    }
}
